/*
 * Routes a ViewStub inflation callback, together with the stub and its inflated view, to one of
 * two static handlers, chosen by classId. The stored fragment is cast to the handler's type:
 * TvViewHandler for 0 and TvKeyHandler for any other value.
 */
package io.didomi.sdk;

import android.view.View;
import android.view.ViewStub;

public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    // Selects which fragment handles the inflated stub
    public final int classId;
    public final TvVendorDataFragment fragment;

    public ViewStubInflateListener(TvVendorDataFragment tvVendorDataFragment, int i) {
        this.classId = i;
        this.fragment = tvVendorDataFragment;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        switch (this.classId) {
            case 0:
                // The fragment must be a TvViewHandler at run time, or this cast throws a
                // ClassCastException when the stub inflates.
                TvViewHandler.forwardInflated((TvViewHandler) this.fragment, viewStub, view);
                return;
            default:
                // The default branch casts the fragment to TvKeyHandler, so a fragment of another
                // type fails here with a ClassCastException.
                TvKeyHandler.callStubInflated((TvKeyHandler) this.fragment, viewStub, view);
                return;
        }
    }
}
