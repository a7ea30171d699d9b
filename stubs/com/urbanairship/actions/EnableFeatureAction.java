package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.EnableFeatureAction of the Airship push SDK, which no
 * registry here serves: the enable-feature action; only its log message.
 */
public final class EnableFeatureAction {
    public static Object b() { return "Enabling feature"; }
}
