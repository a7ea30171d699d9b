package com.urbanairship.contacts;

/**
 * Stand-in for com.urbanairship.contacts.Contact$editTagGroups$1 of the Airship push SDK, which no
 * registry here serves: the contact's tag-group editor; only its log message.
 */
public final class Contact$editTagGroups$1 {
    public static Object editMessage() {
        return "Editing contact tag groups";
    }
}
