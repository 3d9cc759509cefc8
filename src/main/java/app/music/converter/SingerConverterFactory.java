/*
 * Turns a music search response body into an ArtistSearchResponse whose singers list holds artist
 * entries. It also serializes ArtistSearchResponse request bodies as UTF-8 JSON. The factory
 * answers Retrofit only for ArtistSearchResponse. convert parses each shelf in the first tab, then
 * any continuation shelf, through parseSingers. parseSingers appends to one shared list and stores
 * the shelf's continuation token in response.title, so a later shelf's token replaces an earlier
 * one. Only entries whose browse page type is an artist page are kept.
 */
package app.music.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.jalretra.youtube.entity.Singer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import app.util2.StringUtils;
import app.music.api.JsPatterns;
import app.youtube.model.ArtistSearchResponse;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class SingerConverterFactory extends Converter.Factory {
	public final Gson gson;

	public SingerConverterFactory(Gson gson) {
		if (gson == null) throw new NullPointerException("gson == null");
		this.gson = gson;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
														  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
		// Returning null makes Retrofit try the next registered converter factory for every other
		// type.
		if (TypeToken.get(type).getRawType() != ArtistSearchResponse.class) {
			return null;
		}
		TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new SingerRequestBodyConverter<>(gson, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type,
															Annotation[] annotations, Retrofit retrofit) {
		if (TypeToken.get(type).getRawType() != ArtistSearchResponse.class) {
			return null;
		}
		TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new SingerResponseConverter<>(gson, adapter);
	}

	/**
	 * Inner (non-static) class. It reads the JSON tree by hand and does not go through a
	 * TypeAdapter.
	 */
	public class SingerResponseConverter<T> implements Converter<ResponseBody, Object> {
		public SingerResponseConverter(Gson gson, TypeAdapter<T> adapter) {
		}

		@Override
		public Object convert(ResponseBody value) throws IOException {
			String jsonStr = value.string();
			// Use the embedded JSON when the body wraps it, otherwise the body itself
			Matcher matcher = JsPatterns.pattern.matcher(jsonStr);
			if (matcher.find()) {
				jsonStr = matcher.group(1);
			}

			JsonObject object = StringUtils.parseJsonObject(jsonStr);
			ArtistSearchResponse response = new ArtistSearchResponse();
			ArrayList<Singer> singers = new ArrayList<Singer>();

			JsonObject contents = object.getAsJsonObject("contents");
			if (contents != null) {
				// Only the first tab is read. Elements without musicShelfRenderer pass null, which
				// parseSingers ignores.
				for (JsonElement element : contents.getAsJsonObject("tabbedSearchResultsRenderer").getAsJsonArray("tabs").get(0).getAsJsonObject().getAsJsonObject("tabRenderer").getAsJsonObject("content").getAsJsonObject("sectionListRenderer").getAsJsonArray("contents")) {
					JsonObject musicShelfRenderer = element.getAsJsonObject().getAsJsonObject("musicShelfRenderer");
					parseSingers(musicShelfRenderer, response, singers);
				}
			}

			// A continuation page holds a single musicShelfContinuation, parsed the same way as a
			// first-page shelf.
			JsonObject continuationContents = object.getAsJsonObject("continuationContents");
			if (continuationContents != null) {
				JsonObject ob = continuationContents.getAsJsonObject("musicShelfContinuation");
				parseSingers(ob, response, singers);
			}

			response.singers = singers;
			return response;
		}

		/**
		 * Takes a shelf, or null, which does nothing. It stores the shelf's token, then builds a
		 * Singer from each listed item that is not greyed out and links to an artist page.
		 */
		public final void parseSingers(JsonObject musicShelfContinuation, ArtistSearchResponse response, List<Singer> singers) {
			if (musicShelfContinuation != null) {
				try {
					// The continuation token is kept in response.title. If it is missing, the
					// exception is caught and the previous value stays.
					String continuation = musicShelfContinuation.getAsJsonArray("continuations").get(0).getAsJsonObject().getAsJsonObject("nextContinuationData").get("continuation").getAsString();
					response.title = continuation;
				} catch (Exception e) {
				}

				for (JsonElement ob : musicShelfContinuation.getAsJsonArray("contents")) {
					JsonObject tempSinger = ob.getAsJsonObject().getAsJsonObject("musicResponsiveListItemRenderer");
					if (tempSinger != null) {
						try {
							if (TextUtils.equals(tempSinger.get("musicItemRendererDisplayPolicy").getAsString(),  "MUSIC_ITEM_RENDERER_DISPLAY_POLICY_GREY_OUT")) {
								continue;
							}
						} catch (Exception e) {}

						Singer singer = new Singer();
						// Every parsed singer is marked with this fixed intro value before any
						// other field is read.
						singer.intro = "FROM_YOUTUBE";
						try {
							// The id is set before the page-type check. Non-artist entries are
							// left partly filled but are never added.
							singer.setSingerId(tempSinger.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString());
							String pageType = tempSinger.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
							if (!TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST")) {
								continue;
							}
							// nickname holds the page type, which at this point is always the
							// artist page type.
							singer.nickname = pageType;
							// The name is the first run of the first flex column. Any failure in
							// this block drops the entry.
							singer.setName(tempSinger.getAsJsonArray("flexColumns").get(0).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFlexColumnRenderer") .getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString());
						} catch (Exception e) {
							continue;
						}
						try {
							JsonObject thumbnailRenderer = tempSinger.getAsJsonObject("thumbnailRenderer");
							if (thumbnailRenderer == null) {
								thumbnailRenderer = tempSinger.getAsJsonObject("thumbnail");
							}
							JsonArray thumbnails = thumbnailRenderer.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
							// The last thumbnail in the array is used. Unlike the video parser
							// there is no fallback, so picUrl keeps the Singer's default when the
							// lookup fails.
							singer.setPicUrl(thumbnails.get(thumbnails.size() - 1).getAsJsonObject().get("url").getAsString());
						} catch (Exception e) {}

						singers.add(singer);
					}
				}
			}
		}
	}

	/**
	 * Writes a request value as UTF-8 JSON through the Gson adapter, the same way as the search
	 * factory's request converter.
	 */
	public static class SingerRequestBodyConverter<T> implements Converter<T, RequestBody> {
		public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
		public static final Charset UTF_8 = Charset.forName("UTF-8");

		public final Gson gson;
		public final TypeAdapter<T> adapter;

		public SingerRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
			this.gson = gson;
			this.adapter = adapter;
		}

		@Override
		public RequestBody convert(T value) throws IOException {
			Buffer buffer = new Buffer();
			OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
			JsonWriter jsonWriter = gson.newJsonWriter(writer);
			// StringUtils.writeJsonAndClose receives the adapter, writer, value and buffer, and
			// its returned bytes become the request body.
			ByteString content = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
			return RequestBody.create(MEDIA_TYPE, content);
		}
	}
}
