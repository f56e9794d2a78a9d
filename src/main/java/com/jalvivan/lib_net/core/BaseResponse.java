package com.jalvivan.lib_net.core;

/**
 * The envelope every backend answer comes in: {"code":200,"message":"...","data":...}. Only
 * {@link #SUCCESS} carries data; any other code is the server's error code.
 */
public class BaseResponse<T> {
    /**
     * Compared with code by ResponseConverterFactory; any other value throws
     * ServerResponseException.
     */
    public static final int SUCCESS = 200;

    public int code;
    public String message;
    public T data;
}
