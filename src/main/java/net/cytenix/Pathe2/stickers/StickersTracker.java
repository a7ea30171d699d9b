package net.cytenix.Pathe2.stickers;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * What the user does with the stickers offer, for the line's analytics: each hit goes to the log.
 */
@Singleton
public class StickersTracker {

    @Inject
    public StickersTracker() {
    }

    public void trackStickersOpened() {
        Timber.i("Stickers opened");
    }

    public void trackStickersClosed() {
        Timber.i("Stickers offer closed");
    }
}
