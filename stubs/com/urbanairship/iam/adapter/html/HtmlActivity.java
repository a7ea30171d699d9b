package com.urbanairship.iam.adapter.html;

/**
 * Stand-in for com.urbanairship.iam.adapter.html.HtmlActivity of the Airship push SDK, which no
 * registry here serves: the HTML in-app screen; only its log messages.
 */
public final class HtmlActivity {
    public static Object loadMessage() { return "Loading HTML message"; }
    public static Object closeMessage() { return "Closing HTML message"; }
    public static Object errorMessage() { return "HTML message failed to load"; }
}
