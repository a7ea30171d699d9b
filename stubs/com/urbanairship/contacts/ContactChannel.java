package com.urbanairship.contacts;

/**
 * Stand-in for com.urbanairship.contacts.ContactChannel of the Airship push SDK, which no registry
 * here serves: a channel of the contact: its type and address.
 */
public final class ContactChannel {
    public final String type;
    public final String address;

    public ContactChannel(String type, String address) {
        this.type = type;
        this.address = address;
    }
}
