package com.urbanairship.android.layout.scenecontroller;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.android.layout.model.PageRequest;
import com.urbanairship.android.layout.model.PagerModel;

/**
 * Stand-in for com.urbanairship.android.layout.scenecontroller.PagerController of the Airship push
 * SDK, which no registry here serves: the scene controller that moves a layout's pager.
 */
public final class PagerController {
    /** Applies {@code request} to the pager and notes in {@code moved} whether the page changed. */
    public static Object a(PageRequest request, kotlin.jvm.internal.Ref.BooleanRef moved, State.Pager pager) {
        State.Pager next = (State.Pager) PagerModel.c(request, new PagerModel(), pager);
        moved.element = next.pageIndex != pager.pageIndex;
        return next;
    }
}
