package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

/**
 * Stand-in for com.urbanairship.android.layout.model.MediaModel$onViewAttached$2 of the Airship
 * push SDK, which no registry here serves: the media model's step: whether the pager moved to
 * another page.
 */
public final class MediaModel$onViewAttached$2 {
    public static Object b(State.Pager previous, State.Pager current) {
        return previous.pageIndex != current.pageIndex;
    }
}
