package com.urbanairship.embedded;

/**
 * Stand-in for com.urbanairship.embedded.AirshipEmbeddedInfo of the Airship push SDK, which no
 * registry here serves: an embedded view's content: its embedded id.
 */
public final class AirshipEmbeddedInfo {
    public final String embeddedId;

    public AirshipEmbeddedInfo(String embeddedId) {
        this.embeddedId = embeddedId;
    }
}
