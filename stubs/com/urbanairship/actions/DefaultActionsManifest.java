/*
 * In this stub each method only returns a fixed log text, while the SDK's manifest supplies the
 * default action entries to the action registry.
 */
package com.urbanairship.actions;

/**
 * Stand-in for com.urbanairship.actions.DefaultActionsManifest of the Airship push SDK, which no
 * registry here serves: the manifest of the default actions; only its log messages.
 */
public final class DefaultActionsManifest {
    public static Object a() { return "Registering add custom event action"; }
    public static Object b() { return "Registering clipboard action"; }
    public static Object c() { return "Registering deep link action"; }
    public static Object d() { return "Registering enable feature action"; }
    public static Object e() { return "Registering fetch device info action"; }
    public static Object f() { return "Registering open external URL action"; }
    public static Object g() { return "Registering prompt permission action"; }
    public static Object h() { return "Registering rate app action"; }
    public static Object i() { return "Registering set attributes action"; }
    public static Object j() { return "Registering share action"; }
    public static Object k() { return "Registering subscription list action"; }
    public static Object l() { return "Registering toast action"; }
    public static Object m() { return "Registering wallet action"; }
    public static Object n() { return "Registering modify tags action"; }
    public static Object o() { return "Registering message center action"; }
    public static Object p() { return "Registering landing page action"; }
}
