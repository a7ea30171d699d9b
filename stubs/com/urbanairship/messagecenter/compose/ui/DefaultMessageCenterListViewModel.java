package com.urbanairship.messagecenter.compose.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.Set;

/**
 * Stand-in for com.urbanairship.messagecenter.compose.ui.DefaultMessageCenterListViewModel of the
 * Airship push SDK, which no registry here serves: the default message list view model.
 */
public final class DefaultMessageCenterListViewModel extends ViewModel implements MessageCenterListViewModel {
    /** The view model factory's initializer. */
    public static Object a(CreationExtras extras) {
        return new DefaultMessageCenterListViewModel();
    }

    public static Object h2() { return "Message list view model created"; }
    public static Object deleteMessageMessage(String id) { return "Deleting message " + id; }
    public static Object e(Set ids) { return "Marking read: " + ids; }
    public static Object f(Set ids) { return "Deleting: " + ids; }
}
