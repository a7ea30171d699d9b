/*
 * Reacts to changes in the privacy manager's enabled features by forwarding the stored component
 * to one of three static handlers. The selector picks both the handler and the type the component
 * is cast to.
 */
package com.urbanairship.push;

import com.urbanairship.JobAwareAirshipComponent;
import com.urbanairship.PrivacyManager;
import com.urbanairship.messagecenter.MessageCenter;

public final class PrivacyChangeListener implements PrivacyManager.Listener {
    public final JobAwareAirshipComponent component;
    public final int kind$annotations;

    public PrivacyChangeListener(JobAwareAirshipComponent jobAwareAirshipComponent, int i2) {
        this.kind$annotations = i2;
        this.component = jobAwareAirshipComponent;
    }

    @Override // com.urbanairship.PrivacyManager.Listener
    public final void onEnabledFeaturesChanged() {
        // Selectors 0 and 1 require a PushManager, and any other value requires a MessageCenter. A
        // wrong type surfaces only when the callback fires, as a ClassCastException.
        switch (this.kind$annotations) {
            case 0:
                PushManager.d((PushManager) this.component);
                break;
            case 1:
                PushManager.e((PushManager) this.component);
                break;
            default:
                MessageCenter.c((MessageCenter) this.component);
                break;
        }
    }
}
