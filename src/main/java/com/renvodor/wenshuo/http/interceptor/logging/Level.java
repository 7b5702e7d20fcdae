package com.renvodor.wenshuo.http.interceptor.logging;

/**
 * How much LoggingInterceptor writes; BODY writes the request and response lines, headers and bodies.
 */
public enum Level {
    /**
     * The only constant; LoggingInterceptor writes to the log only when the level is BODY.
     */
    BODY
}
