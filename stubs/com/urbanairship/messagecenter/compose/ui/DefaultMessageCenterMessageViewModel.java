package com.urbanairship.messagecenter.compose.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.urbanairship.messagecenter.Message;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.DefaultMessageCenterMessageViewModel of
 * the Airship push SDK, which no registry here serves: the default message view model.
 */
public final class DefaultMessageCenterMessageViewModel extends ViewModel {
    public static Object e(CreationExtras extras) {
        return new DefaultMessageCenterMessageViewModel();
    }

    public static Object f(Message message) { return "Loading message " + message.id; }
    public static Object g(Message message) { return "Marking message read " + message.id; }
    public static Object h(Message message) { return "Deleting message " + message.id; }
    public static Object i(Message message) { return "Message loaded " + message.id; }
    public static Object loadMessageMessage(String id) { return "Loading message " + id; }
    public static Object deleteMessageMessage(String id) { return "Deleting message " + id; }
}
