package com.ld.sport.http.core;

/**
 * The server's envelope: {code, message, data}. A code other than {@link #SUCCESS} is a failure
 * and message says why. The lucky-draw answers put their result fields at the top level, beside
 * code and message, which is why those fields live here.
 */
public class BaseResponse<T> {

    public static final int SUCCESS = 200;

    public int code;
    public String message;
    public T data;

    // Lucky-draw result fields
    public String amount;
    public String serviceType;
    public String flowMultiple;
    public String gameName;
    public String remark;

    /** A failure answer (code other than SUCCESS), carried to onError. */
    public static class ServerException extends RuntimeException {
        public ServerException(String message) {
            super(message);
        }
    }
}
