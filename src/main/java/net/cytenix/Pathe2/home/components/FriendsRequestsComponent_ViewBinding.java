/*
 * Attaches the layout's views and click handling to a FriendsRequestsComponent and detaches them
 * again on unbind. The count view must exist; the clickable parentView may be missing. It keeps a
 * reference to the clicked view so unbind can remove the listener later.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class FriendsRequestsComponent_ViewBinding implements Unbinder {

    private FriendsRequestsComponent target;
    private View parentView;

    public FriendsRequestsComponent_ViewBinding(
            final FriendsRequestsComponent target, View source) {
        this.target = target;

        // A required lookup that throws when the id is missing or is not a TextView.
        target._requestsNumber = Utils.findRequiredViewAsType(
                source, R.id.requestsNumber, "field '_requestsNumber'", TextView.class);

        View view;
        // A plain lookup that may return null, which leaves the row without a click handler.
        view = source.findViewById(R.id.parentView);
        if (view != null) {
            parentView = view;
            // The debouncing listener drops clicks that arrive in quick succession, so one tap
            // opens the detail screen only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
        }
    }

    @Override
    public void unbind() {
        FriendsRequestsComponent target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._requestsNumber = null;

        if (parentView != null) {
            parentView.setOnClickListener(null);
            parentView = null;
        }
    }
}
