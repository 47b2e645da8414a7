/*
 * Reads the body text of each OkHttp request and response as it passes through this interceptor,
 * then hands the response back unchanged. The request body is copied into a scratch buffer and
 * decoded before the chain proceeds. The response body is fully buffered and a copy of it is
 * decoded, so the caller can still read the body. Text is decoded with the charset from the body's
 * content type, or UTF-8 when none is given. The decoded strings and the two nanoTime readings
 * stay local to intercept.
 */
package com.torreren.tubo.ui.activity.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * desc   自定义网络请求拦截器, 读取 okhttp 网络请求和响应的内容
 */

public class LoggingInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        // Read before proceed is called, so the span up to the second reading includes the network
        // round trip.
        long t1 = System.nanoTime();
        Request request = chain.request();

        // The labelled block confines the request's charset, buffer and bodyString to this scope,
        // so the response code below can declare the same names.
        UTF8: {
            Charset charset = StandardCharsets.UTF_8;
            RequestBody requestBody = request.body();
            String bodyString = null;
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                // The body is written into a separate buffer, and the original request object is
                // what proceed sends.
                requestBody.writeTo(buffer);
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The charset named in the content type replaces the UTF-8 default only when
                    // the content type names one.
                    charset = contentType.charset(charset);
                }
                bodyString = buffer.readString(charset);
            }
        }

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Asking for Long.MAX_VALUE bytes makes the source pull the whole body into its
            // buffer, stopping at the end of the stream.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // A clone is decoded because reading a Buffer consumes its bytes; reading the original
            // would leave the caller an empty body.
            String bodyString = buffer.clone().readString(charset);

        }

        long t2 = System.nanoTime();
        return response;
    }
}
