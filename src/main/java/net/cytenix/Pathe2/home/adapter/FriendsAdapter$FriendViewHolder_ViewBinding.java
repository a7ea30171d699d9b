/*
 * Connects a FriendViewHolder to the views of its row layout. The constructor looks up five
 * required views by id and stores them in the holder's fields. It also gives the parent view and
 * the more-buttons view debounced click listeners that forward to the holder's onParentViewClicked
 * and onMoreButtonClicked. unbind undoes all of this and works only once.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class FriendsAdapter$FriendViewHolder_ViewBinding implements Unbinder {
    private FriendsAdapter.FriendViewHolder target;

    /**
     * Kept here so that unbind can remove the click listener after the holder's own field has been
     * nulled.
     */
    private View parentView;

    private View moreButtons;

    public FriendsAdapter$FriendViewHolder_ViewBinding(FriendsAdapter.FriendViewHolder target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.parentView, "field '_parentView' and method 'onParentViewClicked'");
        target._parentView = view;
        parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onParentViewClicked();
            }
        });
        target._avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field '_avatar'", ImageView.class);
        target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
        target._checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field '_checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.moreButtons, "field '_moreButtons' and method 'onMoreButtonClicked'");
        target._moreButtons = view;
        moreButtons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FriendsAdapter.FriendViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._parentView = null;
        target._avatar = null;
        target._name = null;
        target._checkbox = null;
        target._moreButtons = null;

        // Detaching the listeners drops the anonymous classes that hold the cleared target.
        parentView.setOnClickListener(null);
        parentView = null;
        moreButtons.setOnClickListener(null);
        moreButtons = null;
    }
}
