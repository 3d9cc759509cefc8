package app.music.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses a response body as JSON into the one type that it claims. For any other type it returns null, so Retrofit moves on to the next registered factory.
 */
public class SingleTypeConverterFactory extends Converter.Factory {
    public final Gson gson;
    public final Class<?> claimed;

    public SingleTypeConverterFactory(Gson gson, Class<?> claimed) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
        this.claimed = claimed;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the raw class is compared, so every parameterization of the claimed class matches.
        // Null hands the type on to the next registered factory.
        if (TypeToken.get(type).getRawType() != claimed) {
            return null;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(gson, adapter);
    }

    public static class ResponseConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // The body is closed in finally, so it is released whether the read returns or
                // throws.
                return adapter.read(gson.newJsonReader(value.charStream()));
            } finally {
                value.close();
            }
        }
    }
}
