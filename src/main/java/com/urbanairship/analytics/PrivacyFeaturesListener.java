/*
 * Forwards PrivacyManager feature-change callbacks to either Analytics or AirshipChannel, passing
 * the component and preference store captured at construction; the integer variant decides which.
 */
package com.urbanairship.analytics;

import com.urbanairship.JobAwareAirshipComponent;
import com.urbanairship.PreferenceDataStore;
import com.urbanairship.PrivacyManager;
import com.urbanairship.channel.AirshipChannel;

public final class PrivacyFeaturesListener implements PrivacyManager.Listener {
    public final int variant;
    public final JobAwareAirshipComponent component;
    public final PreferenceDataStore store;

    public PrivacyFeaturesListener(JobAwareAirshipComponent jobAwareAirshipComponent, PreferenceDataStore preferenceDataStore, int i) {
        this.variant = i;
        this.component = jobAwareAirshipComponent;
        this.store = preferenceDataStore;
    }

    @Override // com.urbanairship.PrivacyManager.Listener
    public final void onEnabledFeaturesChanged() {
        // Each branch casts the component, so variant 0 needs an Analytics and any other variant
        // an AirshipChannel; a mismatch throws ClassCastException only when the callback fires.
        switch (this.variant) {
            case 0:
                Analytics.handleEnabledFeaturesChanged((Analytics) this.component, this.store);
                return;
            default:
                AirshipChannel.handleEnabledFeaturesChanged((AirshipChannel) this.component, this.store);
                return;
        }
    }
}
