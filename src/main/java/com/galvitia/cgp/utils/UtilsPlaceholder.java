/*
 * Declares an empty final class with no fields or methods, so creating one has no effect.
 */
package com.galvitia.cgp.utils;

public final class UtilsPlaceholder {
}
