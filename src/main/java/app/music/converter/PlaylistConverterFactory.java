/*
 * Turns music browse JSON responses into BrowseResponse3 objects for Retrofit, and writes
 * BrowseResponse3 values out as JSON request bodies. The factory only returns converters when the
 * raw target type is BrowseResponse3. The response converter finds up to three shelves: the
 * first-page musicShelfRenderer, the first-page musicPlaylistShelfRenderer and the
 * musicPlaylistShelfContinuation. It passes each one to parseShelfItems, and every call appends to
 * the same VideoItem list and writes into the same BrowseResponse3. The finished list becomes the
 * response's songs.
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

import app.util2.StringUtils;
import app.youtube.model.BrowseResponse3;
import app.youtube.model.VideoItem;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PlaylistConverterFactory extends Converter.Factory {
	public final Gson gson;

	public PlaylistConverterFactory(Gson gson) {
		// Rejecting null here makes a missing Gson fail when the factory is built, not later on
		// the first call that needs a converter.
		if (gson == null) throw new NullPointerException("gson == null");
		this.gson = gson;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
														  Annotation[] parameterAnnotations,
														  Annotation[] methodAnnotations, Retrofit retrofit) {
		// Returning null tells Retrofit this factory declines the type, so Retrofit asks the next
		// converter factory. Parameterized types are matched by their raw class only.
		if (TypeToken.get(type).getRawType() != BrowseResponse3.class) {
			return null;
		}

		// The adapter is passed to the converter as a raw TypeAdapter, so the generic parameter is
		// not checked when the converter is created.
		TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
		return new JsonRequestBodyConverter<>(gson, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		if (TypeToken.get(type).getRawType() != BrowseResponse3.class) {
			return null;
		}

		TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
		return new PlaylistResponseConverter<>(gson, adapter);
	}

	/**
	 * Writes the value through an OutputStreamWriter into an okio Buffer.
	 * StringUtils.writeJsonAndClose receives the adapter, the JSON writer, the value and the
	 * buffer, and its returned bytes become the request body.
	 */
	public static class JsonRequestBodyConverter<T> implements Converter {
		/**
		 * Every body built here carries this JSON media type with a UTF-8 charset, which matches
		 * the charset the writer encodes with.
		 */
		public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
		public static final Charset charset = Charset.forName("UTF-8");

		public final Gson gson;
		public final TypeAdapter<T> adapter;

		public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
			this.gson = gson;
			this.adapter = adapter;
		}

		@Override
		public RequestBody convert(Object value) throws IOException {
			Buffer buffer = new Buffer();
			Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
			JsonWriter jsonWriter = gson.newJsonWriter(writer);
			ByteString body = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
			return RequestBody.create(mediaType, body);
		}
	}

	/**
	 * As a non-static inner class, each instance holds a reference to its enclosing factory.
	 */
	public class PlaylistResponseConverter<T> implements Converter {

		public PlaylistResponseConverter(Gson gson, TypeAdapter<T> adapter) {
		}

		@Override
		public Object convert(Object body) throws IOException {
			// ResponseBody.string() reads the whole body into memory and consumes it, so this
			// converter reads it only once.
			String response = ((ResponseBody) body).string();
			BrowseResponse3 browseResponse = new BrowseResponse3();
			JsonObject json = StringUtils.parseJsonObject(response);
			List<VideoItem> videoItems = new ArrayList<>();
			JsonObject content = json.getAsJsonObject("contents");
			if (content != null) {
				JsonObject contentResultsRenderer = content.getAsJsonObject("singleColumnBrowseResultsRenderer");
				if (contentResultsRenderer != null) {
					// Only the first tab and the first section are read. If a key on this chain is
					// missing, a null or index exception is thrown, and nothing in convert catches
					// it.
					JsonObject contentResultsObj = contentResultsRenderer.getAsJsonArray("tabs").get(0).getAsJsonObject()
							.getAsJsonObject("tabRenderer").getAsJsonObject("content")
							.getAsJsonObject("sectionListRenderer").getAsJsonArray("contents").get(0).getAsJsonObject();
					JsonObject contentObj = contentResultsObj.getAsJsonObject("musicShelfRenderer");
					if (contentObj != null) {
						parseShelfItems(json, contentObj, browseResponse, videoItems);
					}
					// Both shelf kinds are checked on purpose. If a section has both, the
					// musicShelfRenderer items come first in the list.
					contentObj = contentResultsObj.getAsJsonObject("musicPlaylistShelfRenderer");
					if (contentObj != null) {
						parseShelfItems(json, contentObj, browseResponse, videoItems);
					}
				}
			}
			// On a continuation page the items come from here. They are appended to the same list,
			// after any first-page shelf items.
			JsonObject continuationContents = json.getAsJsonObject("continuationContents");
			if (continuationContents != null) {
				JsonObject shelfContinuation = continuationContents.getAsJsonObject("musicPlaylistShelfContinuation");
				if (shelfContinuation != null) {
					parseShelfItems(json, shelfContinuation, browseResponse, videoItems);
				}
			}
			JsonObject header = json.getAsJsonObject("header");
			if (header != null) {
				try {
					JsonArray runs = header.getAsJsonObject("musicDetailHeaderRenderer")
							.getAsJsonObject("subtitle").getAsJsonArray("runs");
					for (JsonElement run : runs) {
						JsonObject endpoint = run.getAsJsonObject().getAsJsonObject("navigationEndpoint");
						if (endpoint != null) {
							// The header values are read but not stored
							String name = run.getAsJsonObject().get("text").getAsString();
							String browseId = endpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
							String type = endpoint.getAsJsonObject("browseEndpoint").
									getAsJsonObject("browseEndpointContextSupportedConfigs")
									.getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();

							break;
						}
					}
				} catch (Exception e) {
				}
			}
			// songs is always set, and is an empty list when no shelf was found or no item parsed.
			browseResponse.songs = videoItems;
			return browseResponse;
		}

		public final void parseShelfItems(JsonObject json, JsonObject contentObj, BrowseResponse3 browseResponse, List<VideoItem> videoItems) {
			// If the shelf has no contents array, iterating it throws, and the exception leaves
			// convert.
			for (JsonElement item : contentObj.getAsJsonArray("contents")) {
				JsonObject playlistVideoRenderer = item.getAsJsonObject().getAsJsonObject("musicResponsiveListItemRenderer");
				if (playlistVideoRenderer != null) {
					VideoItem video = new VideoItem();
					try {
						// An item missing either its video id or its title is skipped completely
						// and never added to the list.
						video.id = playlistVideoRenderer.getAsJsonObject("playlistItemData").get("videoId").getAsString();
						video.title = playlistVideoRenderer.getAsJsonArray("flexColumns").get(0).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFlexColumnRenderer")
								.getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
					} catch (Exception e) {
						continue;
					}
					try {
						// The runs in the second flex column are scanned in order. author is
						// overwritten by every run that has an endpoint, and the scan stops at the
						// first artist or user-channel page. For example, with runs [album link,
						// artist link], author ends as the artist's name and authorId is set. With
						// only an album link, author is the album name and authorId stays unset.
						JsonArray runs = playlistVideoRenderer.getAsJsonArray("flexColumns").get(1).getAsJsonObject()
								.getAsJsonObject("musicResponsiveListItemFlexColumnRenderer")
								.getAsJsonObject("text").getAsJsonArray("runs");
						for (JsonElement run : runs) {
							JsonObject endpoint = run.getAsJsonObject().getAsJsonObject("navigationEndpoint");
							if (endpoint != null) {
								String name = run.getAsJsonObject().get("text").getAsString();
								String browseId = endpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
								String type = endpoint.getAsJsonObject("browseEndpoint").
										getAsJsonObject("browseEndpointContextSupportedConfigs")
										.getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
								video.author = name;
								// TextUtils.equals treats null safely, so a null pageType simply
								// fails to match.
								if (TextUtils.equals(type, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(type, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
									video.authorId = browseId;
									video.authorType = type;
									break;
								}
							}
						}
					} catch (Exception e) {
						// Fall back to the artist shown in the page header
						try {
							// The header is used only when the per-item parse throws. Finding no
							// artist run does not trigger it. The header runs are matched with the
							// same rule.
							JsonArray runs = json.getAsJsonObject("header").getAsJsonObject("musicDetailHeaderRenderer")
									.getAsJsonObject("subtitle").getAsJsonArray("runs");
							for (JsonElement run : runs) {
								JsonObject endpoint = run.getAsJsonObject().getAsJsonObject("navigationEndpoint");
								if (endpoint != null) {
									video.author = run.getAsJsonObject().get("text").getAsString();
									String browseId = endpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
									String type = endpoint.getAsJsonObject("browseEndpoint").
											getAsJsonObject("browseEndpointContextSupportedConfigs")
											.getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
									if (TextUtils.equals(type, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(type, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
										video.authorId = browseId;
										video.authorType = type;
										break;
									}
								}
							}
						} catch (Exception ex) {
						}
					}
					try {
						// The duration text comes from the first fixed column. If that column is
						// missing, time is left unset.
						video.time = playlistVideoRenderer.getAsJsonArray("fixedColumns").get(0).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFixedColumnRenderer")
								.getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
					} catch (Exception e) {
					}
					// Every item that gets this far has isMv set to 1, whatever its source.
					video.isMv = 1;
					try {
						// thumbnailRenderer is preferred, and thumbnail is used when it is absent.
						// The last entry of the thumbnails array is taken, and an empty array
						// throws into the fallback.
						JsonObject thumbnailObj = playlistVideoRenderer.getAsJsonObject("thumbnailRenderer");
						if (thumbnailObj == null) {
							thumbnailObj = playlistVideoRenderer.getAsJsonObject("thumbnail");
						}
						JsonArray thumbnails = thumbnailObj.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail")
								.getAsJsonArray("thumbnails");
						video.pic = thumbnails.get(thumbnails.size() - 1).getAsJsonObject().get("url").getAsString();
					} catch (Exception e) {
						// The fallback puts the video id in place of the template's single hyphen.
						// For id "abc" the path becomes /vi/abc/hqdefault.jpg.
						video.pic = "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-", video.id);
					}
					videoItems.add(video);
				}
			}
			try {
				// The first continuation token is stored in browseResponse.title. When it is
				// absent, title keeps its earlier value, so a later shelf that has a token
				// overwrites the token from an earlier one.
				browseResponse.title = contentObj.getAsJsonArray("continuations").get(0).getAsJsonObject()
						.getAsJsonObject("nextContinuationData").get("continuation").getAsString();
			} catch (Exception e) {
			}
		}
	}
}
