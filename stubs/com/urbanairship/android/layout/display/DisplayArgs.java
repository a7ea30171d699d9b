package com.urbanairship.android.layout.display;

/**
 * Stand-in for com.urbanairship.android.layout.display.DisplayArgs of the Airship push SDK, which
 * no registry here serves: what a layout is displayed with: its name.
 */
public final class DisplayArgs {
    public final String name;

    public DisplayArgs(String name) {
        this.name = name;
    }
}
