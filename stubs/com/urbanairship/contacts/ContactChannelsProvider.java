package com.urbanairship.contacts;

/**
 * Stand-in for com.urbanairship.contacts.ContactChannelsProvider of the Airship push SDK, which no
 * registry here serves: the contact's channel list.
 */
public final class ContactChannelsProvider {
    /** Whether {@code channel} stays in the list: all but the one disassociated. */
    public static Object b(ContactChannelsProvider provider, ContactChannelMutation.Disassociated mutation, ContactChannel channel) {
        return !(mutation.channel.type.equals(channel.type) && mutation.channel.address.equals(channel.address));
    }
}
