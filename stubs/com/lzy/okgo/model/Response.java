/*
 * Holds only the body, status, message and error, whereas OkGo's reply also gives the headers, the
 * raw call and response, and a cache flag.
 */
package com.lzy.okgo.model;

/** Stand-in for OkGo's reply model (com.lzy.okgo, not served): the converted body and its HTTP status. */
public class Response<T> {
    private T body;
    private int code = -1;
    private String message;
    private Throwable exception;

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        Response<T> response = new Response<>();
        response.body = body;
        response.code = raw.code();
        response.message = raw.message();
        return response;
    }

    public static <T> Response<T> error(T body, okhttp3.Response raw, Throwable exception) {
        Response<T> response = new Response<>();
        response.body = body;
        response.exception = exception;
        if (raw != null) {
            response.code = raw.code();
            response.message = raw.message();
        }
        return response;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
