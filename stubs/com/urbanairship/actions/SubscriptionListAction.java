package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.SubscriptionListAction of the Airship push SDK, which no
 * registry here serves: the subscription list action; only its log messages.
 */
public final class SubscriptionListAction {
    public static Object a() { return "Updating channel subscriptions"; }
    public static Object b() { return "Updating contact subscriptions"; }
}
