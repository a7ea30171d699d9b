package com.urbanairship.iam.adapter.html;

/**
 * Stand-in for com.urbanairship.iam.adapter.html.HtmlActivity$onCreateMessage$1 of the Airship
 * push SDK, which no registry here serves: the HTML screen's load error message.
 */
public final class HtmlActivity$onCreateMessage$1 {
    public static Object d(int code, String description, String url) {
        return "Failed to load " + url + ": " + code + " " + description;
    }
}
