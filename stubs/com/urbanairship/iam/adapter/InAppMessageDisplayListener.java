package com.urbanairship.iam.adapter;

/**
 * Stand-in for com.urbanairship.iam.adapter.InAppMessageDisplayListener of the Airship push SDK,
 * which no registry here serves: hears of an in-app message's display.
 */
public final class InAppMessageDisplayListener {
    public static Object displayMessage() { return "In-app message displayed"; }
}
