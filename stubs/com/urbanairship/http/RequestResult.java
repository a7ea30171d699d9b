package com.urbanairship.http;

/**
 * Stand-in for com.urbanairship.http.RequestResult of the Airship push SDK, which no registry here
 * serves: the outcome of one request: its status and body, or the exception it failed with.
 */
public final class RequestResult {
    public final int status;
    public final String body;
    public final Exception exception;

    public RequestResult(int status, String body, Exception exception) {
        this.status = status;
        this.body = body;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null && status >= 200 && status < 300;
    }
}
