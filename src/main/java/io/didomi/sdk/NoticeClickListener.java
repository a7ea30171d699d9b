/*
 * Routes a click on the notice screen to one of six static NoticeViewController methods chosen by
 * caseId. Every branch passes the same stored controller and the clicked view.
 */
package io.didomi.sdk;

import android.view.View;

public final class NoticeClickListener implements View.OnClickListener {
    /**
     * Values map to handlers as follows: 0 disagree, 1 purposes, 2 disagree link, 3 agree, 4
     * close. Any other value reaches the vendors handler.
     */
    public final int caseId;
    public final NoticeViewController controller;

    // caseId selects which controller handler receives the click
    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                NoticeViewController.onDisagreeForward(this.controller, view);
                return;
            case 1:
                NoticeViewController.onPurposesForward(this.controller, view);
                return;
            case 2:
                NoticeViewController.onDisagreeLinkForward(this.controller, view);
                return;
            case 3:
                NoticeViewController.onAgreeForward(this.controller, view);
                return;
            case 4:
                NoticeViewController.onCloseForward(this.controller, view);
                return;
            default:
                NoticeViewController.onVendorsForward(this.controller, view);
                return;
        }
    }

    /**
     * The constructor does no checks; a null controller is passed on unchanged to whichever
     * handler runs.
     */
    public NoticeClickListener(NoticeViewController noticeViewController, int caseId) {
        this.caseId = caseId;
        this.controller = noticeViewController;
    }
}
