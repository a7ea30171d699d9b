package com.urbanairship.messagecenter;

/**
 * Stand-in for com.urbanairship.messagecenter.Message of the Airship push SDK, which no registry
 * here serves: one inbox message. Messages sort newest first, then by id.
 */
public final class Message {
    public final String id;
    public final String title;
    public final long sentDate;
    public final boolean read;
    public final boolean deleted;

    public Message(String id, String title, long sentDate, boolean read, boolean deleted) {
        this.id = id;
        this.title = title;
        this.sentDate = sentDate;
        this.read = read;
        this.deleted = deleted;
    }

    /** The order of the inbox: later sent dates first, equal dates by id. */
    public static int a(Message first, Message second) {
        int byDate = Long.compare(second.sentDate, first.sentDate);
        return byDate != 0 ? byDate : first.id.compareTo(second.id);
    }

    public static Object b(Message message) {
        return "Message " + message.id + (message.read ? " read" : " unread");
    }

    public static Object c(Message message) {
        return "Message " + message.id + ": " + message.title;
    }
}
