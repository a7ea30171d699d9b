package com.urbanairship.messagecenter.ui.view;

/**
 * Stand-in for com.urbanairship.messagecenter.ui.view.MessageListAction of the Airship push SDK,
 * which no registry here serves: the actions of the message list.
 */
public final class MessageListAction {
    public static final class Refresh {
        private Refresh() {}

        public static Object a() { return "Refresh requested"; }
    }
}
