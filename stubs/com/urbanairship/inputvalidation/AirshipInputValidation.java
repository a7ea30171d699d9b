package com.urbanairship.inputvalidation;

import com.urbanairship.http.Request;

/**
 * Stand-in for com.urbanairship.inputvalidation.AirshipInputValidation of the Airship push SDK,
 * which no registry here serves: validates what a user types into a form.
 */
public final class AirshipInputValidation {
    public static final class Request {
        public final String type;
        public final String input;

        public Request(String type, String input) {
            this.type = type;
            this.input = input;
        }
    }
}
