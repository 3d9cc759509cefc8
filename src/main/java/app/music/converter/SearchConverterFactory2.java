/*
 * Turns a search response body, either raw JSON or JSON embedded in a larger text, into a
 * HistoryResponse that holds a list of VideoItem entries and a continuation token. It also
 * serializes HistoryResponse request bodies as UTF-8 JSON. Retrofit asks the factory for
 * converters, and it answers only for HistoryResponse. convert reads up to four sections of the
 * parsed object in a fixed order and hands each one to parseSearchItems or parseSearchShelf. Both
 * parsers append to one shared list and write the token into the shared response, so a token found
 * later overwrites an earlier one.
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
import app.youtube.model.HistoryResponse;
import app.youtube.model.VideoItem;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class SearchConverterFactory2 extends Converter.Factory {
	/**
	 * Used to build the adapters handed to the converters; the constructor rejects null, so every
	 * getAdapter call has an instance to work with.
	 */
	public final Gson gson;

	public SearchConverterFactory2(Gson gson) {
		if (gson == null) throw new NullPointerException("gson == null");
		this.gson = gson;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
														  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
		// Returning null tells Retrofit this factory does not handle the type, so the next
		// registered converter factory is tried instead.
		if (TypeToken.get(type).getRawType() != HistoryResponse.class) {
			return null;
		}
		// The adapter is only needed for serialization; the request converter writes the value
		// through it.
		TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new SearchRequestBodyConverter<>(gson, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type,
															Annotation[] annotations, Retrofit retrofit) {
		// Same type gate as for request bodies, so any other response type falls through to the
		// next factory.
		if (TypeToken.get(type).getRawType() != HistoryResponse.class) {
			return null;
		}
		TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new SearchResponseConverter<>(gson, adapter);
	}

	/**
	 * Inner (non-static) class, so instances belong to a factory. Parsing walks the JSON tree by
	 * hand rather than going through a TypeAdapter.
	 */
	public class SearchResponseConverter<T> implements Converter<ResponseBody, Object> {
		public SearchResponseConverter(Gson gson, TypeAdapter<T> adapter) {
		}

		@Override
		public Object convert(ResponseBody value) throws IOException {
			// string() reads the whole body into memory and consumes it, so the body cannot be
			// read again afterwards.
			String jsonStr = value.string();
			// Use the embedded JSON when the body wraps it, otherwise the body itself
			Matcher matcher = JsPatterns.pattern.matcher(jsonStr);
			if (matcher.find()) {
				jsonStr = matcher.group(1);
			}

			JsonObject object = StringUtils.parseJsonObject(jsonStr);
			HistoryResponse response = new HistoryResponse();
			ArrayList<VideoItem> musics = new ArrayList<VideoItem>();

			// Gson's getAsJsonObject returns null for an absent key, which is why each section is
			// null-checked before it is walked.
			JsonObject contents = object.getAsJsonObject("contents");
			if (contents != null) {
				JsonObject twoColumnSearchResultsRenderer = contents.getAsJsonObject("twoColumnSearchResultsRenderer");
				if (twoColumnSearchResultsRenderer != null) {
					// Each section element may hold a continuationItemRenderer, an
					// itemSectionRenderer, or neither. An absent one arrives as null and
					// parseSearchItems skips that half.
					for (JsonElement element : twoColumnSearchResultsRenderer.getAsJsonObject("primaryContents").getAsJsonObject("sectionListRenderer").getAsJsonArray("contents")) {
						JsonObject jsonObject = element.getAsJsonObject();
						JsonObject continuationItemRenderer = jsonObject.getAsJsonObject("continuationItemRenderer");
						JsonObject itemSectionRenderer = jsonObject.getAsJsonObject("itemSectionRenderer");
						parseSearchItems(continuationItemRenderer, itemSectionRenderer, response, musics);
					}
				}
			}

			JsonArray onResponseReceivedCommands = object.getAsJsonArray("onResponseReceivedCommands");
			if (onResponseReceivedCommands != null) {
				// Only the first command is read. Its continuationItems have the same per-element
				// shape as the first-page section list, so the same parser handles both.
				for (JsonElement element : onResponseReceivedCommands.get(0).getAsJsonObject().getAsJsonObject("appendContinuationItemsAction").getAsJsonArray("continuationItems")) {
					JsonObject ob = element.getAsJsonObject();
					JsonObject continuationItemRenderer = ob.getAsJsonObject("continuationItemRenderer");
					JsonObject itemSectionRenderer = ob.getAsJsonObject("itemSectionRenderer");
					parseSearchItems(continuationItemRenderer, itemSectionRenderer, response, musics);
				}
			}

			// The tabbed music layout is walked inside a try: a missing step anywhere in the long
			// path abandons only this section, and entries appended before the failure stay in the
			// list.
			if (contents != null) {
				try {
					for (JsonElement element : contents.getAsJsonObject("tabbedSearchResultsRenderer").getAsJsonArray("tabs").get(0).getAsJsonObject().getAsJsonObject("tabRenderer").getAsJsonObject("content").getAsJsonObject("sectionListRenderer").getAsJsonArray("contents")) {
						JsonObject musicShelfRenderer = element.getAsJsonObject().getAsJsonObject("musicShelfRenderer");
						parseSearchShelf(musicShelfRenderer, response, musics);
					}
				} catch (Exception e) {
				}
			}

			// A continuation page carries one musicShelfContinuation. Its token, if present,
			// replaces any token set by the earlier sections.
			JsonObject continuationContents = object.getAsJsonObject("continuationContents");
			if (continuationContents != null) {
				JsonObject ob = continuationContents.getAsJsonObject("musicShelfContinuation");
				parseSearchShelf(ob, response, musics);
			}

			// The list is attached last, after all four sections have appended to it in order.
			response.setMusicEntityList(musics);
			return response;
		}

		/**
		 * Takes a music shelf, or null, which does nothing. It first stores the shelf's token,
		 * then turns each musicResponsiveListItemRenderer into a VideoItem, skipping greyed-out
		 * entries and entries without an id or title.
		 */
		public final void parseSearchShelf(JsonObject musicShelfContinuation, HistoryResponse response, List<VideoItem> musics) {
			if (musicShelfContinuation != null) {
				try {
					// If the shelf has no continuations array, the exception is swallowed and the
					// token from an earlier section stays in place.
					String continuation = musicShelfContinuation.getAsJsonArray("continuations").get(0).getAsJsonObject().getAsJsonObject("nextContinuationData").get("continuation").getAsString();
					response.setToken(continuation);
				} catch (Exception e) {
				}

				for (JsonElement ob : musicShelfContinuation.getAsJsonArray("contents")) {
					JsonObject tempMusic = ob.getAsJsonObject().getAsJsonObject("musicResponsiveListItemRenderer");
					if (tempMusic != null) {
						try {
							// An item with no display policy makes get return null, and the
							// resulting exception is caught, so the item is kept.
							if (TextUtils.equals(tempMusic.get("musicItemRendererDisplayPolicy").getAsString(),  "MUSIC_ITEM_RENDERER_DISPLAY_POLICY_GREY_OUT")) {
								continue;
							}
						} catch (Exception e) {}

						VideoItem musicEntity = new VideoItem();
						try {
							// The id and title are the only required fields: if either lookup
							// fails, the item is dropped before it is added.
							musicEntity.id = tempMusic.getAsJsonObject("playlistItemData").get("videoId").getAsString();
							musicEntity.title = tempMusic.getAsJsonArray("flexColumns").get(0).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
						} catch (Exception e) {
							continue;
						}

						try {
							// The second flex column's runs carry the artist links and, in their
							// last run, the duration text.
							JsonArray runs = tempMusic.getAsJsonArray("flexColumns").get(1).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs");
							for (JsonElement element : runs) {
								JsonObject jsonObject = element.getAsJsonObject();
								if (!jsonObject.has("navigationEndpoint")) {
									continue;
								}
								String tempSingerName = jsonObject.get("text").getAsString();
								String tempChannelId = jsonObject.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
								String tempPageType = jsonObject.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
								// The author is overwritten by each linked run until one points to
								// an artist or user-channel page; the break keeps author and
								// authorId from that same run. If no run matches, author is the
								// last linked run's text and authorId stays unset.
								musicEntity.author = tempSingerName;
								if (TextUtils.equals(tempPageType, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(tempPageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
									musicEntity.authorId = tempChannelId;
									musicEntity.authorType = tempPageType;
									break;
								}
							}
							// The last run's text becomes time. It is skipped if any lookup above
							// threw, leaving time unset while author may already be filled.
							musicEntity.time = runs.get(runs.size() - 1).getAsJsonObject().get("text").getAsString();
						} catch (Exception e) {}

						// Every entry parsed here is flagged with isMv set to 1.
						musicEntity.isMv = 1;
						try {
							// thumbnailRenderer is preferred and thumbnail is the fallback; both
							// must contain musicThumbnailRenderer.thumbnail.thumbnails.
							JsonObject thumbnailRenderer = tempMusic.getAsJsonObject("thumbnailRenderer");
							if (thumbnailRenderer == null) {
								thumbnailRenderer = tempMusic.getAsJsonObject("thumbnail");
							}
							JsonArray thumbnails = thumbnailRenderer.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
							// The last array entry is taken; with three thumbnails that is index
							// 2.
							musicEntity.pic = thumbnails.get(thumbnails.size() - 1).getAsJsonObject().get("url").getAsString();
						} catch (Exception e) {
							// If no thumbnail is found, pic is built by putting the video id in
							// place of the template's single "-".
							musicEntity.pic = "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-", musicEntity.id);
						}

						musics.add(musicEntity);
					}
				}
			}
		}

		/**
		 * Handles the video-search layout: it stores a continuation token when one is present,
		 * then adds a VideoItem for each videoRenderer that has no LIVE badge and has a length
		 * text.
		 */
		public final void parseSearchItems(JsonObject continuationItemRenderer, JsonObject itemSectionRenderer, HistoryResponse response, List<VideoItem> musics) {
			if (continuationItemRenderer != null) {
				// This lookup is outside any try. An empty token is ignored, so the earlier token
				// is kept.
				String continuation = continuationItemRenderer.getAsJsonObject("continuationEndpoint").getAsJsonObject("continuationCommand").get("token").getAsString();
				if (!TextUtils.isEmpty(continuation)) {
					try {
						response.setToken(continuation);
					} catch (Exception e) {}
				}
			}

			if (itemSectionRenderer != null) {
				for (JsonElement ob : itemSectionRenderer.getAsJsonArray("contents")) {
					JsonObject videoRenderer = ob.getAsJsonObject().getAsJsonObject("videoRenderer");
					// Skip entries carrying a LIVE badge
					try {
						// If there are no badges, or no videoRenderer at all, the exception from
						// iterating is caught and the entry is treated as not live.
						JsonArray array = videoRenderer.getAsJsonArray("badges");
						boolean containsLIVE = false;
						for (JsonElement element : array) {
							// Matching is by substring, so any badge style containing LIVE
							// excludes the entry.
							if (element.getAsJsonObject().getAsJsonObject("metadataBadgeRenderer").get("style").getAsString().contains("LIVE")) {
								containsLIVE = true;
								break;
							}
						}
						if (containsLIVE) {
							continue;
						}
					} catch (Exception e) {}

					// A null videoRenderer means the element is some other renderer, and it is
					// passed over.
					if (videoRenderer != null) {
						VideoItem musicEntity = new VideoItem();
						musicEntity.id = videoRenderer.get("videoId").getAsString();
						musicEntity.title = videoRenderer.getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
						musicEntity.author = videoRenderer.getAsJsonObject("ownerText").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
						musicEntity.isMv = 1;
						// Entries without lengthText are dropped even though id, title and author
						// were already read.
						if (videoRenderer.getAsJsonObject("lengthText") == null) {
							continue;
						}
						musicEntity.time = videoRenderer.getAsJsonObject("lengthText").get("simpleText").getAsString();
						try {
							JsonObject thumbnailRenderer = videoRenderer.getAsJsonObject("thumbnailRenderer");
							if (thumbnailRenderer == null) {
								thumbnailRenderer = videoRenderer.getAsJsonObject("thumbnail");
							}
							// Same thumbnail path and last-entry rule as parseSearchShelf, with
							// the same id-based fallback below.
							JsonArray thumbnails = thumbnailRenderer.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
							musicEntity.pic = thumbnails.get(thumbnails.size() - 1).getAsJsonObject().get("url").getAsString();
						} catch (Exception e) {
							musicEntity.pic = "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-", musicEntity.id);
						}
						musics.add(musicEntity);
					}
				}
			}
		}
	}

	/**
	 * Serializes a request value with the factory's Gson adapter into an in-memory buffer as UTF-8
	 * JSON.
	 */
	public static class SearchRequestBodyConverter<T> implements Converter<T, RequestBody> {
		public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
		public static final Charset UTF_8 = Charset.forName("UTF-8");

		public final Gson gson;
		public final TypeAdapter<T> adapter;

		public SearchRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
			this.gson = gson;
			this.adapter = adapter;
		}

		@Override
		public RequestBody convert(T value) throws IOException {
			Buffer buffer = new Buffer();
			OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
			JsonWriter jsonWriter = gson.newJsonWriter(writer);
			// The adapter, writer, value and buffer are handed to StringUtils.writeJsonAndClose,
			// and the ByteString it returns becomes the body content.
			ByteString content = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
			return RequestBody.create(MEDIA_TYPE, content);
		}
	}
}
