package com.urbanairship.iam.info;

/**
 * Stand-in for com.urbanairship.iam.info.InAppMessageButtonInfo of the Airship push SDK, which no
 * registry here serves: a button of an in-app message: its id and label.
 */
public final class InAppMessageButtonInfo {
    public final String identifier;
    public final String label;

    public InAppMessageButtonInfo(String identifier, String label) {
        this.identifier = identifier;
        this.label = label;
    }
}
