/*
 * Every request gets the builder's headers, whether logging is on or not. Only when logging is
 * enabled and the level is BODY are the request line, headers and body written before proceeding,
 * then the response status, headers and body after it.
 */
package com.renvodor.wenshuo.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds the builder's headers to every request and, when loggable, writes each request and its
 * response to the Android log at the chosen priority under the request and response tags.
 */
public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    /**
     * The interceptor keeps the builder itself, not a copy, so changes made to that builder after
     * build() still apply to later requests.
     */
    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();
        // A request whose logging is off still carries the added headers; only the log writing is
        // skipped.
        if (!builder.loggable || builder.level != Level.BODY) {
            return chain.proceed(request);
        }

        String requestBody = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is copied into a buffer and decoded as UTF-8 whatever its content type, so
            // binary uploads come out as garbled text in the log.
            request.body().writeTo(buffer);
            requestBody = buffer.readUtf8();
        }
        Log.println(builder.priority, builder.requestTag,
                request.method() + " " + request.url() + "\n" + request.headers() + requestBody);

        Response response = chain.proceed(request);
        // peekBody copies the response body instead of consuming it, so the caller can still read
        // the response; with Long.MAX_VALUE the whole body is held in memory.
        Log.println(builder.priority, builder.responseTag,
                response.code() + " " + response.message() + " " + request.url() + "\n"
                        + response.headers() + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BODY;
        /**
         * Log.INFO is 4 and passes straight to Log.println as its priority.
         */
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        /**
         * A LinkedHashMap keeps headers in the order they were added; adding a name twice keeps
         * only the last value.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * @param priority an android.util.Log priority, e.g. Log.INFO (4) or Log.WARN (5)
         */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
