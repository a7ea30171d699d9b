package com.urbanairship.android.layout.info;

/**
 * Stand-in for com.urbanairship.android.layout.info.TextInputInfo of the Airship push SDK, which
 * no registry here serves: a text input's rules.
 */
public final class TextInputInfo {
    public final boolean required;

    public TextInputInfo(boolean required) {
        this.required = required;
    }
}
