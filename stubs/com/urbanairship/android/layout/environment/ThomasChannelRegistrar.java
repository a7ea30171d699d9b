package com.urbanairship.android.layout.environment;

import com.urbanairship.contacts.EmailRegistrationOptions;
import com.urbanairship.contacts.SmsRegistrationOptions;

/**
 * Stand-in for com.urbanairship.android.layout.environment.ThomasChannelRegistrar of the Airship
 * push SDK, which no registry here serves: registers the channels a layout's form asks for; only
 * its log messages.
 */
public final class ThomasChannelRegistrar {
    public static Object b(String address, EmailRegistrationOptions options) {
        return "Registering email channel " + address + (options.doubleOptIn ? " with double opt-in" : "");
    }

    public static Object a(String msisdn, SmsRegistrationOptions options) {
        return "Registering SMS channel " + msisdn + " for sender " + options.senderId;
    }
}
