package com.urbanairship.contacts;

/**
 * Stand-in for com.urbanairship.contacts.ContactChannelMutation of the Airship push SDK, which no
 * registry here serves: a change of the contact's channels.
 */
public abstract class ContactChannelMutation {
    public static final class Disassociated extends ContactChannelMutation {
        public final ContactChannel channel;

        public Disassociated(ContactChannel channel) {
            this.channel = channel;
        }
    }
}
