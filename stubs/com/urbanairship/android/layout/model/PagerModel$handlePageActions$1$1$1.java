package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerModel$handlePageActions$1$1$1 of the
 * Airship push SDK, which no registry here serves: the pager's page-action step.
 */
public final class PagerModel$handlePageActions$1$1$1 {
    public final String pageId;

    public PagerModel$handlePageActions$1$1$1(String pageId) {
        this.pageId = pageId;
    }
}
