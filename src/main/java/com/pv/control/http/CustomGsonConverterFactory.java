/*
 * Gives Retrofit one converter per declared type in each direction, and all of them share a single
 * Gson instance. Responses are read through a TypeAdapter looked up once for each method type.
 * Request bodies go out as JSON, except that a body declared as String is sent as its raw text.
 */
package com.pv.control.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson both ways, by the method's declared type. A String body (the AES Base64 text of login and
 * reset) is sent as it is, not as a quoted JSON string.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    /**
     * Every request body is labelled as UTF-8 JSON, including the raw String bodies.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    /**
     * A Gson built with default settings, so null fields are left out when writing and JSON keys
     * must match field names exactly when reading.
     */
    private final Gson gson = new Gson();

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is looked up once when Retrofit creates the converter for a method, not on
        // every response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> {
            try {
                // charStream decodes with the charset in the response's content type and falls
                // back to UTF-8 when there is none.
                return adapter.read(gson.newJsonReader(value.charStream()));
            } finally {
                // The body is closed in finally, so a parse error still releases the connection.
                value.close();
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // An identity check on the declared type, so only a parameter declared exactly as String
        // skips JSON encoding; its text is sent without surrounding quotes.
        if (type == String.class) {
            return value -> RequestBody.create((String) value, JSON);
        }
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        // Any other type is written with the adapter for its declared type, so a subclass's extra
        // fields would be left out.
        return value -> RequestBody.create(adapter.toJson(value), JSON);
    }
}
