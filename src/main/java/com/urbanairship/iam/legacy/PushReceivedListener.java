/*
 * Push listener that hands each received PushMessage and its boolean flag, together with the
 * ProducerScope captured at construction, to LegacyInAppMessageUpdate$Companion$updates$1.k().
 */
package com.urbanairship.iam.legacy;

import com.urbanairship.push.PushListener;
import com.urbanairship.push.PushMessage;

import kotlinx.coroutines.channels.ProducerScope;

public final class PushReceivedListener implements PushListener {
    public final ProducerScope channel;

    public PushReceivedListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.urbanairship.push.PushListener
    public final void onPushReceived(PushMessage message, boolean z) {
        LegacyInAppMessageUpdate$Companion$updates$1.k(this.channel, message, z);
    }
}
