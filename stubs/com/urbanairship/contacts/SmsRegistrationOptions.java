package com.urbanairship.contacts;

/**
 * Stand-in for com.urbanairship.contacts.SmsRegistrationOptions of the Airship push SDK, which no
 * registry here serves: how an SMS channel is registered: the sender id.
 */
public final class SmsRegistrationOptions {
    public final String senderId;

    public SmsRegistrationOptions(String senderId) {
        this.senderId = senderId;
    }
}
