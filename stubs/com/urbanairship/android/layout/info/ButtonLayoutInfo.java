package com.urbanairship.android.layout.info;

/**
 * Stand-in for com.urbanairship.android.layout.info.ButtonLayoutInfo of the Airship push SDK,
 * which no registry here serves: a button layout's label and description.
 */
public final class ButtonLayoutInfo {
    public final String label;
    public final String description;

    public ButtonLayoutInfo(String label, String description) {
        this.label = label;
        this.description = description;
    }
}
