// Stand-in for Fast Android Networking's com.androidnetworking.error.ANError (the library is not
// served): the error that a request hands to its listener or Rx stream.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {

    private String errorBody;
    private int errorCode = 0;
    private String errorDetail;
    private Response response;

    public ANError() {
    }

    /** An answer with a status outside 2xx: the status is the error code. */
    public ANError(Response response) {
        this.response = response;
    }

    /** A failure without an answer (no connection, bad body...): the cause gives the message. */
    public ANError(Throwable throwable) {
        super(throwable);
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public Response getResponse() {
        return response;
    }
}
