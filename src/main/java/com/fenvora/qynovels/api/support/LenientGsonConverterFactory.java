/*
 * Converts Retrofit response bodies in one of two ways, chosen by the declared return type. String
 * methods get the raw body text, and every other type is read by a Gson adapter from a lenient
 * JsonReader. Both paths close the body after reading, whether conversion succeeds or throws.
 */
package com.fenvora.qynovels.api.support;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 宽松的Gson转换器：JSON 按 lenient 模式解析；返回类型为 String 的接口（章节正文等）直接取响应原文
 */
public final class LenientGsonConverterFactory extends Converter.Factory {

    /**
     * The default Gson from create(), whose adapters decide the field mapping for every type other
     * than String.
     */
    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create() {
        return new LenientGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Plain text is returned whole: a lenient reader would stop a bare string at its first
        // space or comma.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        // string() reads the whole body into memory, decoded with the charset from
                        // its Content-Type or UTF-8 when none is given.
                        return value.string();
                    } finally {
                        value.close();
                    }
                }
            };
        }
        // Looked up once here, outside convert, so each response only runs the adapter.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                JsonReader jsonReader = gson.newJsonReader(value.charStream());
                // Lenient mode lets Gson accept input that strict JSON rejects, such as unquoted
                // names, single-quoted strings or comments.
                jsonReader.setLenient(true);
                try {
                    return adapter.read(jsonReader);
                } finally {
                    // Closing in finally releases the connection even when the adapter throws on
                    // bad input.
                    value.close();
                }
            }
        };
    }
}
