/*
 * Wraps one of two ThomasChannelRegistrar calls as a Kotlin Function2 taking a String and
 * registration options. The kind given at construction fixes which call every invoke makes.
 */
package com.urbanairship.android.layout.environment;

import com.urbanairship.contacts.EmailRegistrationOptions;
import com.urbanairship.contacts.SmsRegistrationOptions;

import kotlin.jvm.functions.Function2;

public final class ChannelRegistrationAction implements Function2 {
    public final int kind;

    public ChannelRegistrationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind 0 registers an email channel, otherwise an SMS channel
        switch (this.kind) {
            case 0:
                return ThomasChannelRegistrar.b((String) p1, (EmailRegistrationOptions) p2);
            // Any kind other than 0 lands here, so p2 must be SmsRegistrationOptions; passing
            // email options with such a kind throws ClassCastException.
            default:
                return ThomasChannelRegistrar.a((String) p1, (SmsRegistrationOptions) p2);
        }
    }
}
