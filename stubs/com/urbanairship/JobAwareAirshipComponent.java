package com.urbanairship;

/**
 * Stand-in for com.urbanairship.JobAwareAirshipComponent of the Airship push SDK, which no
 * registry here serves: the base of the SDK components that react to privacy changes.
 */
public abstract class JobAwareAirshipComponent {
    protected final PrivacyManager privacyManager;

    protected JobAwareAirshipComponent(PrivacyManager privacyManager) {
        this.privacyManager = privacyManager;
    }
}
