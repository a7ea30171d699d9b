package com.urbanairship.messagecenter.ui.view;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.urbanairship.messagecenter.Message;

/**
 * Stand-in for com.urbanairship.messagecenter.ui.view.MessageViewModel of the Airship push SDK,
 * which no registry here serves: the view model of one message.
 */
public final class MessageViewModel extends ViewModel {
    public static final class Companion {
        private Companion() {}

        public static Object a(CreationExtras extras) {
            return new MessageViewModel();
        }
    }

    public static Object h2() { return "Message view model created"; }
    public static Object i2(Message[] messages) { return "Messages loaded: " + messages.length; }
    public static Object k2(Message[] messages) { return "Messages to show: " + messages.length; }
    public static Object loadMessageMessage(String id) { return "Loading message " + id; }
    public static Object deleteMessageMessage(String id) { return "Deleting message " + id; }
}
