package com.urbanairship.contacts;

/**
 * Stand-in for com.urbanairship.contacts.EmailRegistrationOptions of the Airship push SDK, which
 * no registry here serves: how an email channel is registered.
 */
public final class EmailRegistrationOptions {
    public final boolean doubleOptIn;

    public EmailRegistrationOptions(boolean doubleOptIn) {
        this.doubleOptIn = doubleOptIn;
    }
}
