package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.PageRequest of the Airship push SDK, which no
 * registry here serves: a request to move the pager: next, back or first.
 */
public final class PageRequest {
    public static final PageRequest NEXT = new PageRequest(1);
    public static final PageRequest BACK = new PageRequest(-1);
    public static final PageRequest FIRST = new PageRequest(0);

    public final int step;

    private PageRequest(int step) {
        this.step = step;
    }
}
