/*
 * A Throwable subclass with no message, cause or members of its own.
 */
package io.didomi.sdk

internal class UndeclaredException : Throwable()
