package com.melvarel.sdk;

import android.os.Bundle;

import androidx.work.Data;

import java.util.Hashtable;
import java.util.Map;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * A push message, read from the extras of the push intent (or from the worker data they were copied
 * into): "id", "title", "body", "message", "sound", "displayType", "messageType", "encrypted",
 * "mediaUrl"; every other extra goes into data.
 */
class NotificationMessage extends BaseMessage {
    /**
     * How the message is to be shown.
     */
    enum DisplayType {
        ShowDialog, NotificationOnly, Hidden
    }

    public String body;
    public String message;
    public String sound;
    public String mediaUrl;
    public boolean encrypted;
    public DisplayType displayType;
    public SMMessageType messageType = SMMessageType.Undefined;
    public Hashtable<String, String> data = new Hashtable<>();
    public SMNotificationButton action;
    public SMNotificationButton mainAction;
    public SMNotificationButton[] actionButtons;
    public SMNotificationButton[] buttons;

    NotificationMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            read(key, value == null ? null : value.toString());
        }
    }

    NotificationMessage(Data inputData) {
        for (Map.Entry<String, Object> entry : inputData.getKeyValueMap().entrySet()) {
            Object value = entry.getValue();
            read(entry.getKey(), value == null ? null : value.toString());
        }
    }

    private void read(String key, String value) {
        switch (key) {
            case "id": id = value; break;
            case "title": title = value; break;
            case "body": body = value; break;
            case "message": message = value; break;
            case "sound": sound = value; break;
            case "mediaUrl": mediaUrl = value; break;
            case "encrypted": encrypted = Boolean.parseBoolean(value); break;
            case "displayType":
                displayType = value == null ? null : DisplayType.valueOf(value);
                break;
            case "messageType":
                messageType = value == null ? SMMessageType.Undefined : SMMessageType.fromInteger(Integer.parseInt(value));
                break;
            default:
                if (value != null) {
                    data.put(key, value);
                }
        }
    }

    /**
     * Copies the string form of every extra into worker data.
     */
    static Data.Builder createDataBuilder(Bundle extras) {
        Data.Builder builder = new Data.Builder();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                builder.putString(key, value.toString());
            }
        }
        return builder;
    }

    static Bundle toBundle(Data data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : data.getKeyValueMap().entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }
}
