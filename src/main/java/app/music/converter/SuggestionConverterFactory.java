/*
 * Turns Retrofit bodies for SuggestionResponse into requests and results, and the factory gives
 * converters only when the raw type is exactly SuggestionResponse. When the response text holds
 * "&#x" entities, they are decoded to characters first. Suggestions are then collected from two
 * sources in order: every data="..."/> match in the text, then, if the text parses as JSON, each
 * search query in the first section. Requests are written as UTF-8 JSON through the type's Gson
 * adapter.
 */
package app.music.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.StringUtils;
import app.youtube.model.SuggestionResponse;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;

import retrofit2.Retrofit;
import retrofit2.Converter;

public class SuggestionConverterFactory extends Converter.Factory {

    public final Gson gson;

    public SuggestionConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Class<?> rawType = TypeToken.get(type).getRawType();
        // An identity check on the erased class; null hands the type on to the next factory.
        if (rawType != SuggestionResponse.class) return null;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SuggestionRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        Class<?> rawType = TypeToken.get(type).getRawType();
        if (rawType != SuggestionResponse.class) return null;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SuggestionResponseBodyConverter<>(gson, adapter);
    }

    public class SuggestionResponseBodyConverter<T> implements Converter<ResponseBody, SuggestionResponse> {

        /**
         * Neither argument is stored; the converter parses the text by hand.
         */
        public SuggestionResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {

        }

        @Override
        public SuggestionResponse convert(ResponseBody value) throws IOException {
            // The whole body is read once into a string.
            String content = value.string();
            // Each &#xHHHH; is rewritten and decoded. For example, "&#x0041;" becomes "%u0041" and
            // then 'A'. The %u form needs exactly four hex digits after it.
            if (content.contains("&#x")) {
                // turn &#xHHHH; entities into %uHHHH escapes and decode them
                content = content
                        .replace("&#x", "%u")
                        .replace(";", "");

                // Decoding never makes the text longer, so the buffer is sized once to the input
                // length.
                StringBuffer sbuf = new StringBuffer();
                sbuf.ensureCapacity(content.length());
                int oldloc = 0;
                // oldloc marks the first character not yet copied. Each pass leaves loc on the
                // last character it used, and the next pass starts at loc + 1. The replace above
                // removes every ';' in the text, not only the ones closing entities.
                for (int loc = -1; oldloc < content.length(); oldloc = loc + 1) {
                    loc = content.indexOf("%", oldloc);
                    if (loc == oldloc) {
                        // If parsing fails, loc still points at the '%', so only that character is
                        // kept and scanning goes on right after it.
                        try {
                            if (content.charAt(loc + 1) == 'u') {
                                int ch = Integer.parseInt(content.substring(loc + 2, loc + 6), 16);
                                sbuf.append((char) ch);
                                loc += 5;
                            } else {
                                // Any other '%' takes two hex digits, so "%41" also becomes 'A';
                                // plain percent escapes in the text are decoded as well.
                                int ch = Integer.parseInt(content.substring(loc + 1, loc + 3), 16);
                                sbuf.append((char) ch);
                                loc += 2;
                            }
                        } catch (NumberFormatException | IndexOutOfBoundsException e) {
                            // not a valid escape, keep the '%' as it is
                            sbuf.append('%');
                        }
                    } else {
                        // No '%' is left: the rest of the text is copied, and setting loc to the
                        // length ends the loop.
                        if (loc == -1) {
                            sbuf.append(content.substring(oldloc));
                            loc = content.length();
                        } else {
                            // For "ab%41": oldloc is 0 and loc is 2, so "ab" is copied and loc
                            // becomes 1. The next pass starts at 2, on the '%'.
                            sbuf.append(content.substring(oldloc, loc));
                            // continue at the '%' so it gets decoded next
                            loc -= 1;
                        }
                    }
                }

                content = sbuf.toString();
            }

            // The lazy group stops at the first "/>: for data="foo"/>, the result is "foo".
            Pattern pattern = Pattern.compile("data=\"(.+?)(\"/>)");
            Matcher matcher = pattern.matcher(content);

            SuggestionResponse suggestionResponse = new SuggestionResponse();
            ArrayList<String> data = new ArrayList<>();
            while (matcher.find()) {
                data.add(matcher.group(1));
            }

            try {
                // If the text is not JSON, or any step of the path is missing, the catch keeps
                // what is already in data. Queries added before a failure inside the loop also
                // stay.
                JsonObject queryResult = new JsonParser().parse(content).getAsJsonObject();
                for (JsonElement tmp
                        : queryResult.getAsJsonArray("contents").get(0)
                        .getAsJsonObject()
                        .getAsJsonObject("searchSuggestionsSectionRenderer")
                        .getAsJsonArray("contents")) {
                    String query = ((JsonObject) tmp)
                            .getAsJsonObject("searchSuggestionRenderer")
                            .getAsJsonObject("navigationEndpoint")
                            .getAsJsonObject("searchEndpoint")
                            .get("query").getAsString();
                    data.add(query);
                }
            } catch (Exception e) {
            }

            // Regex matches come before the JSON queries, and the list may be empty but is never
            // null.
            suggestionResponse.setData(data);
            return suggestionResponse;
        }
    }

    public static class SuggestionRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public SuggestionRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // UTF-8 here matches the charset named in JSON_MEDIA_TYPE.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            ByteString content = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
            return RequestBody.create(JSON_MEDIA_TYPE, content);
        }
    }
}
