/*
 * Writes ExtraSettings request bodies through Gson and, for responses, scans the raw body text
 * with regular expressions for a coreUrlPrefix variable assignment instead of parsing JSON. Both
 * factory methods return null for other raw types so Retrofit moves on to the next factory. The
 * response converter tries a two-part form first, then a single double-quoted form, and passes the
 * matched text to setIp; with no match it returns the freshly built ExtraSettings unchanged.
 */
package app.music.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import app.util2.StringUtils;
import app.youtube.model.ExtraSettings;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PlayerConverterFactory2 extends Converter.Factory {
    public final Gson gson;
    public PlayerConverterFactory2(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }
    public @Override Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only ExtraSettings is handled; null lets Retrofit try later factories.
        if (TypeToken.get(type).getRawType() != ExtraSettings.class)
            return null;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new PlayerRequestConverter<>(gson, adapter);
    }
    public static class PlayerRequestConverter<T> implements Converter<Object, RequestBody> {
        public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public PlayerRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }
        /**
         * Same in-memory path as the browse request converter: UTF-8 JSON into a Buffer, then a
         * RequestBody with the JSON media type.
         */
        public @Override RequestBody convert(Object param) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            ByteString content = StringUtils.writeJsonAndClose(adapter, jsonWriter, param, buffer);
            return RequestBody.create(MEDIA_TYPE, content);
        }
    }
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() != ExtraSettings.class)
            return null;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new PlayerResponseConverter<>(gson, adapter);
    }
    public class PlayerResponseConverter<T2> implements Converter<ResponseBody, ExtraSettings> {
        public PlayerResponseConverter(Gson gson, TypeAdapter<T2> adapter) {
        }
        public @Override ExtraSettings convert(ResponseBody param) throws IOException {
            String json = param.string();
            // The core URL prefix is written as a single-quoted part plus a double-quoted part
            Pattern p1 = Pattern.compile("var coreUrlPrefix\\s*=\\s*'(.+?)'\\s*\\+\\s*\"(.+?)\"");
            Matcher m1 = p1.matcher(json);
            ExtraSettings extraSettings = new ExtraSettings(null);

            if (!m1.find()) {
                // Fallback for a plain assignment, e.g. var coreUrlPrefix = "abcd" gives group 1
                // "abcd".
                p1 = Pattern.compile("var coreUrlPrefix\\s*=\\s*\"(.+?)\"");
                m1 = p1.matcher(json);
                if (!m1.find()) {
                    return extraSettings;
                }
            }
            try {
                // groupCount is 2 for the first pattern and 1 for the fallback, so only the
                // two-part form is concatenated: 'ab' + "cd" becomes "abcd".
                extraSettings.setIp(m1.groupCount() > 1 ? m1.group(1) + m1.group(2) : m1.group(1));
            } catch (Exception e) {

            }
            return extraSettings;
        }
    }
}
