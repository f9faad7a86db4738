/*
 * Turns a Retrofit response body into the target type, but first checks the common response
 * envelope and throws ApiException when the envelope lacks a code or reports failure. The body
 * text is read once into a string, parsed as ResponseDataWrapper for the check, then re-encoded
 * and fed to the type's Gson adapter.
 */
package com.rennemex.dtbib.network.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.rennemex.dtbib.A;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import java.nio.charset.StandardCharsets;

import retrofit2.Converter;

/**
 * @description 自定义Gson转换器，在转换前先判断状态码是否正确
 */
final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the adapter read below must work from this copy rather
        // than from the stream.
        String responseContent = value.string();

        //  判断code值
        try {
            ResponseDataWrapper wrapper = gson.fromJson(responseContent, ResponseDataWrapper.class);

            if (wrapper == null || wrapper.code == null) {
                A.d("报文格式不是标准格式");
                throw new ApiException("99", "报文不是标准格式");
            }

            if (!wrapper.isSuccess()) {
                value.close();
                throw new ApiException(wrapper.code, wrapper.msg);
            }
        } catch (JsonSyntaxException e) {
            A.d("JSON解析失败");
        }

        MediaType contentType = value.contentType();
        // Re-encoding uses the declared charset, or UTF-8 when none is given, so the bytes match
        // what the reader decodes.
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        InputStream inputStream = new ByteArrayInputStream(responseContent.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
