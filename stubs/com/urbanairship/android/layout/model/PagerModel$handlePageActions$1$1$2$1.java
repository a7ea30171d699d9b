package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.State;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerModel$handlePageActions$1$1$2$1 of the
 * Airship push SDK, which no registry here serves: the pager's page-action filter: the actions run
 * on their own page only.
 */
public final class PagerModel$handlePageActions$1$1$2$1 {
    public static Object b(PagerModel$handlePageActions$1$1$1 step, State.Pager pager) {
        return pager.pageIndex < pager.pageIds.size() && pager.pageIds.get(pager.pageIndex).equals(step.pageId);
    }
}
