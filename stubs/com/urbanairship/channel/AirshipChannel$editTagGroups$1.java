package com.urbanairship.channel;

/**
 * Stand-in for com.urbanairship.channel.AirshipChannel$editTagGroups$1 of the Airship push SDK,
 * which no registry here serves: the tag-group editor of the channel; only its log message.
 */
public final class AirshipChannel$editTagGroups$1 {
    public static Object tagGroupMessage(String group) {
        return "Updating tag group: " + group;
    }
}
