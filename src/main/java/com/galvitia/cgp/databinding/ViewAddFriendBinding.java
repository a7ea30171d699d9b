/*
 * Binds the friend-request layout: a RelativeLayout root holding accept, refuse and see-all texts,
 * three ConstraintLayout containers, an icon and two further texts. Both inflate overloads end in
 * bind. bind looks up the nine children in a fixed order and stops at the first one that is
 * absent. On success every public field is non-null; on failure no binding is returned and a
 * NullPointerException names the missing resource.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewAddFriendBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot(). It is not one of the looked-up
     * children.
     */
    private final RelativeLayout rootView;

    public final TextView btnAccept;

    public final TextView btnRefuse;

    public final TextView btnSeeAllRequests;

    public final ConstraintLayout containerAllFriendRequest;

    public final ConstraintLayout containerFriendRequest;

    public final ConstraintLayout friendsLayout;

    public final ImageView imgFriendIcon;

    public final TextView tvFriendName;

    public final TextView tvTitle;

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static ViewAddFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAddFriendBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached even when a parent is given; the parent's role here is to produce
        // matching layout parameters. Attaching is done explicitly afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_add_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ViewAddFriendBinding(RelativeLayout rootView, TextView btnAccept,
            TextView btnRefuse, TextView btnSeeAllRequests,
            ConstraintLayout containerAllFriendRequest,
            ConstraintLayout containerFriendRequest, ConstraintLayout friendsLayout,
            ImageView imgFriendIcon, TextView tvFriendName, TextView tvTitle) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnRefuse = btnRefuse;
        this.btnSeeAllRequests = btnSeeAllRequests;
        this.containerAllFriendRequest = containerAllFriendRequest;
        this.containerFriendRequest = containerFriendRequest;
        this.friendsLayout = friendsLayout;
        this.imgFriendIcon = imgFriendIcon;
        this.tvFriendName = tvFriendName;
        this.tvTitle = tvTitle;
    }

    /**
     * Never returns null: callers get either a fully populated binding or an exception.
     */
    public static ViewAddFriendBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view being
        // sought. For example, if btn_accept and btn_refuse are found but btn_see_all_requests is
        // missing, the checks stop there and the message names btn_see_all_requests, even if later
        // IDs are also missing.
        missingId:
        {
            id = R.id.btn_accept;
            // If a view with this ID exists but is not a TextView, this cast throws
            // ClassCastException instead of the missing-ID error.
            TextView btnAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_refuse;
            TextView btnRefuse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRefuse == null) {
                break missingId;
            }

            id = R.id.btn_see_all_requests;
            TextView btnSeeAllRequests = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSeeAllRequests == null) {
                break missingId;
            }

            id = R.id.container_all_friend_request;
            ConstraintLayout containerAllFriendRequest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerAllFriendRequest == null) {
                break missingId;
            }

            id = R.id.container_friend_request;
            ConstraintLayout containerFriendRequest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerFriendRequest == null) {
                break missingId;
            }

            id = R.id.friends_layout;
            ConstraintLayout friendsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (friendsLayout == null) {
                break missingId;
            }

            id = R.id.img_friend_icon;
            ImageView imgFriendIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFriendIcon == null) {
                break missingId;
            }

            id = R.id.tv_friend_name;
            TextView tvFriendName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFriendName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, the type getRoot()
            // promises.
            return new ViewAddFriendBinding((RelativeLayout) rootView, btnAccept, btnRefuse,
                    btnSeeAllRequests, containerAllFriendRequest, containerFriendRequest, friendsLayout,
                    imgFriendIcon, tvFriendName, tvTitle);
        }
        // This local String shares the label's name. Labels and variables live in separate
        // namespaces, so the name here refers to the string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
