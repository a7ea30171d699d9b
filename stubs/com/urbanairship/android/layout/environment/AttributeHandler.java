package com.urbanairship.android.layout.environment;

/**
 * Stand-in for com.urbanairship.android.layout.environment.AttributeHandler of the Airship push
 * SDK, which no registry here serves: writes the attributes a layout's form sets; only its log
 * messages.
 */
public final class AttributeHandler {
    public static Object a() { return "Setting attributes"; }
    public static Object b() { return "Attributes set"; }
}
