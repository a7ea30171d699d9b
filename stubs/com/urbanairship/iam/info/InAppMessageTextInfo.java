package com.urbanairship.iam.info;

/**
 * Stand-in for com.urbanairship.iam.info.InAppMessageTextInfo of the Airship push SDK, which no
 * registry here serves: the text of an in-app message; only its log message.
 */
public final class InAppMessageTextInfo {
    public static Object invalidTextMessage(String text) { return "Invalid text: " + text; }
}
