package com.urbanairship.android.layout.property;

/**
 * Stand-in for com.urbanairship.android.layout.property.HexColor of the Airship push SDK, which no
 * registry here serves: a colour given in hex; only its log message.
 */
public final class HexColor {
    public static Object invalidColorMessage(String color) { return "Invalid hex color: " + color; }
}
