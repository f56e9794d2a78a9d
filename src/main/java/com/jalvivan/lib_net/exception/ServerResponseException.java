package com.jalvivan.lib_net.exception;

/**
 * An answer whose envelope code is not success; errorCode is the server's code (996: the token
 * is no longer valid, log in again) and the message is the server's text.
 */
public class ServerResponseException extends RuntimeException {
    private final int errorCode;

    /**
     * It is unchecked, so it passes out of the converter and reaches onError, where
     * ProgressObserver reports errorCode.
     */
    public ServerResponseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
