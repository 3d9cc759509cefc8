/*
 * Plugs into Retrofit for calls whose body type is PlayerConfig, serializing outgoing values as
 * JSON and building incoming values from an HTML page rather than a JSON body. The response path
 * cuts the embedded ytInitialData object out of the page with a regex, reads it through the Gson
 * adapter, then derives a client version from tracking parameters and further page regexes, and an
 * API key from page regexes. A page with no embedded object still yields a fresh PlayerConfig
 * filled only by the fallback searches, whose version or key may be null. Any failure is rethrown
 * as an IOException, and the readers are closed on every exit.
 */
package app.music.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.youtube.model.PlayerConfig;
import app.util2.StringUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Retrofit;
import retrofit2.Converter;
import okhttp3.MediaType;

public class ConfigConverterFactory extends Converter.Factory {
    public final Gson gson;

    public ConfigConverterFactory(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null lets Retrofit offer any other body type to the next registered factory.
        if (TypeToken.get(type).getRawType() != PlayerConfig.class) {
            return null;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() != PlayerConfig.class) {
            return null;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The adapter is kept by ConfigResponseConverter and used to read the JSON text extracted
        // from the page.
        return new ConfigResponseConverter(gson, adapter);
    }

    public class ConfigResponseConverter<T> implements Converter {
        /**
         * Turns the extracted JSON text into a PlayerConfig; the Gson argument passed alongside it
         * is not stored.
         */
        public final TypeAdapter<T> adapter;
        public ConfigResponseConverter(Gson gson, TypeAdapter<T> adapter){
            this.adapter = adapter;
        }

        @Override
        public Object convert(Object value) throws IOException {
            // The whole page is read as one string because every later regex search runs over it.
            String htmlString = ((ResponseBody) value).string();
            String configString = null;
            StringReader reader = null;
            JsonReader jsonReader = null;
            PlayerConfig configData = null;
            boolean matchFound = false;
            String ECATCHER_VERSION = null;
            String ytApiKey = null;
            try {
                // The lazy group stops at the first closing brace followed by a semicolon, and the
                // dot does not cross line breaks, so the object must end on the same line. For
                // window["ytInitialData"] = {"a":{"b":1}}; the group is {"a":{"b":1}}.
                String regEx = "window\\[\"ytInitialData\"\\]\\s*=\\s*(\\{.*?\\});";
                Pattern ptn = Pattern.compile(regEx);
                Matcher matcher = ptn.matcher(htmlString);
                if (matcher.find()) {
                    configString = matcher.group(1);
                    matchFound = true;
                }else{
                    // The var-declaration form is tried only when the window-property form is
                    // absent.
                    regEx = "var\\s*ytInitialData\\s*=\\s*(\\{.*?\\});";
                    ptn = Pattern.compile(regEx);
                    matcher = ptn.matcher(htmlString);
                    if (matcher.find()) {
                        configString = matcher.group(1);
                        matchFound = true;
                    }
                }
                if(matchFound){
                    reader = new StringReader(configString);
                    jsonReader = gson.newJsonReader(reader);
                    // If this read or any later step throws, the catch below reports the failure
                    // to the caller as an IOException.
                    configData = (PlayerConfig)adapter.read(jsonReader);
                    // Scans every tracking service; within CSI and ECATCHER the last non-empty
                    // matching param wins, since the inner loops do not break.
                    Iterator<PlayerConfig.ConfigContents.ConfigItem> iterator = configData.getResponseContext().getServiceTrackingParams().iterator();
                    String CSI_CVER = null;
                    while(iterator.hasNext()) {
                        PlayerConfig.ConfigContents.ConfigItem item = iterator.next();
                        if (TextUtils.equals(item.getService(), "CSI")) {
                            List<PlayerConfig.ConfigContents.ConfigItem.ConfigParam> params = item.getParams();
                            // A service with no params list is skipped.
                            if(null==params){
                                continue;
                            }
                            for (PlayerConfig.ConfigContents.ConfigItem.ConfigParam param : params) {
                                if (param != null && TextUtils.equals(param.getKey(), "cver") && !TextUtils.isEmpty(param.getValue())) {
                                    CSI_CVER = param.getValue();
                                }
                            }
                        } else if (TextUtils.equals(item.getService(), "ECATCHER")) {
                            List<PlayerConfig.ConfigContents.ConfigItem.ConfigParam> params = item.getParams();
                            if(null==params){
                                continue;
                            }
                            for (PlayerConfig.ConfigContents.ConfigItem.ConfigParam param : params) {
                                if (param != null && TextUtils.equals(param.getKey(), "client.version") && !TextUtils.isEmpty(param.getValue())) {
                                    ECATCHER_VERSION = param.getValue();
                                }
                            }
                        }
                    }
                    // These page searches run after the tracking scan and overwrite CSI_CVER on
                    // any hit. The loop does not stop at the first match, so the last matching
                    // pattern wins: if the first and third both match, CSI_CVER ends with the
                    // third one's capture.
                    String[] versionFinderPatterns = {"INNERTUBE_CONTEXT_CLIENT_VERSION\":\"([0-9\\.]+?)\"","innertube_context_client_version\":\"([0-9\\.]+?)\"","client.version=([0-9\\.]+)"};
                    for(String pattern : versionFinderPatterns){
                        try {
                            Pattern pattern0 = Pattern.compile(pattern);
                            Matcher matcher0 = pattern0.matcher(htmlString);
                            if (matcher0.find()) {
                                String foundVer = matcher0.group(1);
                                if (!TextUtils.isEmpty(foundVer)) {
                                    CSI_CVER = foundVer;
                                }
                            }
                        }catch(Exception e0){}
                    }
                    // If ECATCHER_VERSION is missing, it takes CSI_CVER, which may be null.
                    // When ECATCHER_VERSION is present, it keeps its own value.
                    if (TextUtils.isEmpty(ECATCHER_VERSION)) {
                        ECATCHER_VERSION = CSI_CVER;
                    }
                    // Inside the matched branch the upper-case INNERTUBE_API_KEY form is tried
                    // first, then the camel-case form; a failure here is swallowed so the fallback
                    // below can still search.
                    try {
                        String regEx2 = "INNERTUBE_API_KEY\":\"([0-9a-zA-Z_-]+?)\"";
                        Pattern ptn2 = Pattern.compile(regEx2);
                        matcher = ptn2.matcher(htmlString);
                        if (matcher.find()) {
                            ytApiKey = matcher.group(1);
                        }else{
                            String[] apiKeyFinderPatterns = {"innertubeApiKey\":\"([0-9a-zA-Z_-]+?)\""};
                            for(String pattern : apiKeyFinderPatterns){
                                ptn2 = Pattern.compile(pattern);
                                matcher = ptn2.matcher(htmlString);
                                if(matcher.find()){
                                    ytApiKey = matcher.group(1);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e8) {}
                }
                // Also reached when no ytInitialData object was found. Here the first matching
                // pattern wins because of the break, unlike the search above where the last one
                // does, and a capture cannot be empty since each pattern needs at least one digit
                // or dot.
                if (TextUtils.isEmpty(ECATCHER_VERSION)) {
                    String[] versionFinderPatterns = {"INNERTUBE_CONTEXT_CLIENT_VERSION\":\"([0-9\\.]+?)\"","innertube_context_client_version\":\"([0-9\\.]+?)\"","client.version=([0-9\\.]+)"};
                    for(String pattern : versionFinderPatterns) {
                        Pattern pattern0 = Pattern.compile(pattern);
                        Matcher matcher0 = pattern0.matcher(htmlString);
                        if (matcher0.find()) {
                            ECATCHER_VERSION = matcher0.group(1);
                            break;
                        }
                    }
                }
                // Same fallback for the key, trying both spellings in order and keeping the first
                // hit.
                if (TextUtils.isEmpty(ytApiKey)) {
                    String[] apiKeyFinderPatterns = {"INNERTUBE_API_KEY\":\"([0-9a-zA-Z_-]+?)\"","innertubeApiKey\":\"([0-9a-zA-Z_-]+?)\""};
                    for(String pattern : apiKeyFinderPatterns) {
                        Pattern pattern0 = Pattern.compile(pattern);
                        Matcher matcher0 = pattern0.matcher(htmlString);
                        if (matcher0.find()) {
                            ytApiKey = matcher0.group(1);
                            break;
                        }
                    }
                }
                // Without a matched object configData is still null, so a blank PlayerConfig
                // carries only the version and key found by the fallbacks.
                if (configData == null) {
                    configData = new PlayerConfig();
                }
                // Both setters run even with null values, so the result's version and key reflect
                // exactly what the searches found.
                configData.setVersion(ECATCHER_VERSION);
                configData.setKey(ytApiKey);
                return configData;
            } catch (Exception e2) {
                // a failed step is reported to the caller
                throw new IOException(e2);
            } finally {
                // Either reader is null when no object was matched, hence the checks before
                // closing.
                if (reader != null) {
                    reader.close();
                }
                if (jsonReader != null) {
                    jsonReader.close();
                }
            }
        }
    }

    /** Converter which uses declared {@link TypeAdapter} to write a value as JSON. */
    public static class GsonRequestBodyConverter<T> implements Converter {
        /**
         * JSON media type with a UTF-8 charset, matching the writer charset used in convert.
         */
        public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * Serializes value through the adapter into an in-memory Buffer; the ByteString returned
         * by StringUtils.writeJsonAndClose is sent as the JSON request body.
         */
        @Override public Object convert(Object value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            ByteString body = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
            return RequestBody.create(JSON_MEDIA_TYPE, body);
        }
    }

}
