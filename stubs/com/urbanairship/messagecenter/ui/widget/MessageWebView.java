package com.urbanairship.messagecenter.ui.widget;

import android.content.Context;
import com.urbanairship.messagecenter.Message;

/**
 * Stand-in for com.urbanairship.messagecenter.ui.widget.MessageWebView of the Airship push SDK,
 * which no registry here serves: the web view that shows a message body.
 */
public class MessageWebView extends android.webkit.WebView {
    public MessageWebView(Context context) {
        super(context);
    }

    public static Object f(Message message) { return "Loading message " + message.id; }
    public static Object g(Message message) { return "Failed to load message " + message.id; }
}
