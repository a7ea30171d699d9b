package com.urbanairship.messagecenter;

/**
 * Stand-in for com.urbanairship.messagecenter.MessageEntity of the Airship push SDK, which no
 * registry here serves: one row of the message table.
 */
public final class MessageEntity {
    public final String messageId;
    public final String title;
    public final long sentDate;
    public boolean unread = true;
    public boolean unreadOrigin = true;
    public boolean deleted;

    public MessageEntity(String messageId, String title, long sentDate) {
        this.messageId = messageId;
        this.title = title;
        this.sentDate = sentDate;
    }

    /** The message this row holds. */
    public Message toMessage() {
        return new Message(messageId, title, sentDate, !unread, deleted);
    }

    public static Object b() { return "Message entity created"; }
    public static Object c() { return "Message entity is invalid"; }
}
