/*
 * Sorts a failure thrown during a request into a ResponeThrowable that holds one of the ERROR
 * codes and a message for the user. handleException tests the Throwable against known types in a
 * fixed order and returns at the first match, keeping the original as the cause. A ServerException
 * passes its own code and message through instead. The HTTP status constants only label switch
 * cases, and the ERROR codes are what the observers show when a message field is null.
 */
package com.renvodor.wenshuo.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            // Every status, listed or not, falls through to default, so any HTTP error comes out
            // as code 1003 with an empty message.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = "";
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // The server's own code is kept instead of an ERROR constant, and its message is
            // copied even when null.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException ||
                e instanceof JSONException ||
                e instanceof ParseException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, ERROR.UNKNOWNHOST_ERROR);
            ex.message = "";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "";
            return ex;
        }
    }

    /**
     * 约定异常
     */
    class ERROR {

        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;


        /**
         * 未知主机
         */
        public static final int UNKNOWNHOST_ERROR = 1007;

    }

    /**
     * The message field is separate from Throwable's own message: the constructor leaves it null
     * and getMessage() still reports the wrapped cause, so callers must set or read the field
     * explicitly.
     */
    public static class ResponeThrowable extends Exception {

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        public int code;
        public String message;
    }


    /**
     * 	未授权请求
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 	禁止访问
     */
    private static final int FORBIDDEN = 403;
    /**
     * 	资源不存在
     */
    private static final int NOT_FOUND = 404;
    /**
     * 	请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 	内部服务器错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 	网关错误
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 	服务不可用 （由于超载或停机维护，服务器目前无法使用，一段时间后可能恢复正常）
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 	网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;
    /************************************ httpCode错误码 *****************************/

    public class ServerException extends RuntimeException {

        /**
         * ServerException is a non-static inner class, so creating one needs an enclosing
         * ExceptionHandle instance; its code and message start as 0 and null until assigned.
         */
        public int code;
        public String message;
    }
}
