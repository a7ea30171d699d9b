package com.urbanairship.messagecenter.compose.ui;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.MessageCenterListViewModel of the Airship
 * push SDK, which no registry here serves: the message list's view model and its actions.
 */
public interface MessageCenterListViewModel {
    final class Action {
        private Action() {}

        public static final class Refresh {
            private Refresh() {}

            public static Object a() { return "Refresh requested"; }
        }
    }
}
