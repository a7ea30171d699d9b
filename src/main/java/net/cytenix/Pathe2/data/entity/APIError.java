/*
 * Error body of the API, read from "code" and "message", which can itself be thrown as a
 * Throwable.
 */
package net.cytenix.Pathe2.data.entity;

import com.google.gson.annotations.SerializedName;

public class APIError extends Throwable {

    public static final String CODE_ATTEMPT_LOGIN_AS_EXISTING_USER = "attempt_login_as_existing_user";

    /**
     * Stays "unknown_code" when the body has no "code" key, and with either constructor.
     */
    @SerializedName(value = "code") private String _code = "unknown_code";

    @SerializedName(value = "message") private String _message;

    public APIError() {
    }

    public APIError(String message) {
        _message = message;
    }

    public String getCode() {
        return _code;
    }

    /**
     * Returns the parsed message instead of Throwable's own, so it is null for a body without
     * "message".
     */
    @Override
    public String getMessage() {
        return _message;
    }

    /**
     * Gives "code:message", for example "unknown_code:null" for an error built with no arguments.
     */
    @Override
    public String toString() {
        return _code + ":" + _message;
    }
}
