package com.urbanairship.deferred;

import android.net.Uri;

/**
 * Stand-in for com.urbanairship.deferred.DeferredResolver of the Airship push SDK, which no
 * registry here serves: the deferred-content resolver; only its log messages.
 */
public final class DeferredResolver {
    public static Object c(Uri uri) { return "Resolving " + uri; }
    public static Object d(Uri uri) { return "Resolved " + uri; }
    public static Object f(Uri uri) { return "Not found: " + uri; }
    public static Object g(Uri uri) { return "Timed out: " + uri; }
    public static Object h(Uri uri) { return "Failed: " + uri; }
    public static Object e(Uri uri, Integer status) { return "Resolving " + uri + " failed with " + status; }
    public static Object k(Uri uri, Integer status) { return "Resolving " + uri + " answered " + status; }
    public static Object a(Uri uri, Integer status, long retryAfter) { return "Retrying " + uri + " after " + status + " in " + retryAfter + " ms"; }
    public static Object b(Uri uri, Integer status, long retryAfter) { return "Backing off " + uri + " after " + status + " for " + retryAfter + " ms"; }
    public static Object j(Uri uri, Integer status, long retryAfter) { return "Rate limited " + uri + " after " + status + " for " + retryAfter + " ms"; }
    public static Object resolveMessage() { return "Resolving deferred content"; }
}
