package com.urbanairship.embedded;

/**
 * Stand-in for com.urbanairship.embedded.EmbeddedViewManager of the Airship push SDK, which no
 * registry here serves: the manager of embedded content; only its log messages.
 */
public final class EmbeddedViewManager {
    public static Object d(String id) { return "Embedded content added: " + id; }
    public static Object e(String id) { return "Embedded content removed: " + id; }
    public static Object f(String id) { return "Embedded content requested: " + id; }
}
