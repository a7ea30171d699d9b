package com.urbanairship.contacts;

import com.urbanairship.channel.AttributeEditor;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.contacts.Contact of the Airship push SDK, which no registry here
 * serves: the user as the SDK knows them: a named user id and attributes, kept in memory.
 */
public final class Contact {
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private volatile String namedUserId;

    public AttributeEditor editAttributes() {
        return new AttributeEditor(attributes);
    }

    /** Names the user; attributes set before stay with the contact. */
    public void identify(String id) {
        namedUserId = id;
    }

    /** Forgets the named user and their attributes. */
    public void reset() {
        namedUserId = null;
        synchronized (attributes) {
            attributes.clear();
        }
    }

    public String getNamedUserId() {
        return namedUserId;
    }

    public Map<String, Object> getAttributes() {
        synchronized (attributes) {
            return new LinkedHashMap<>(attributes);
        }
    }

    public static Object identifyMessage() { return "Contact identify"; }
    public static Object resetMessage() { return "Contact reset"; }
    public static Object loginMessage() { return "Contact login"; }
    public static Object attributesMessage() { return "Contact attributes update"; }
    public static Object subscriptionsMessage() { return "Contact subscription lists update"; }
    public static Object channelMessage() { return "Contact channel update"; }
    public static Object tagsMessage() { return "Contact tags update"; }
    public static Object registerMessage() { return "Contact channel registration"; }
    public static Object validateMessage() { return "Contact channel validation"; }
}
