/*
 * Confirms how to answer a friend request: allow marks it ACCEPTED, refuse marks it REJECTED, and
 * in either case a ticked checkbox also clears shared data before the dialog is cancelled. The
 * request travels through the arguments bundle, written in newInstance and read back in
 * onViewCreated, which also injects and binds views. Both click handlers therefore depend on
 * onViewCreated having run.
 */
package net.cytenix.Pathe2.account;

import javax.inject.Inject;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.parceler.Parcels;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Friend;
import net.cytenix.Pathe2.data.entity.FriendRequest;
import net.cytenix.Pathe2.images.FriendManager;

public class FriendRejectConfirmDialog extends DialogFragment {

    @Inject protected FriendManager friendRepository;
    @BindView(R.id.parentView) protected View _parentView;
    @BindView(R.id.checkbox) protected CheckBox _checkbox;
    private Unbinder unbinder;
    /**
     * Null until onViewCreated unwraps it from the arguments.
     */
    private FriendRequest friendRequest;

    /**
     * Parceler wraps the request so it fits in the bundle, and the same arguments restore it when
     * the dialog is recreated.
     */
    public static FriendRejectConfirmDialog newInstance(FriendRequest friendRequest) {
        FriendRejectConfirmDialog dialog = new FriendRejectConfirmDialog();

        Bundle args = new Bundle();
        args.putParcelable("friendRequest", Parcels.wrap(friendRequest));
        dialog.setArguments(args);

        return dialog;
    }

    @OnClick(R.id.allow) public void onAllowClicked() {
        friendRepository.updateFriendStatus(friendRequest, Friend.Status.ACCEPTED);

        if (_checkbox.isChecked()) {
            friendRepository.clearSharedData();
        }

        // Cancelling closes the dialog and also notifies any cancel listener.
        getDialog().cancel();
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An outside touch closes the dialog without changing the request's status.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoWrapper);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reject_friend_confirm, container, false);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Depends on onViewCreated having set unbinder; clears the bound fields and click
        // listeners.
        unbinder.unbind();
    }

    @OnClick(R.id.refuse) public void onRefuseClicked() {
        friendRepository.updateFriendStatus(friendRequest, Friend.Status.REJECTED);

        if (_checkbox.isChecked()) {
            friendRepository.clearSharedData();
        }

        getDialog().cancel();
    }

    @Override public void onStart() {
        super.onStart();

        // Sizes the window to its content here because the dialog window exists only after
        // onCreateDialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BiosApplication.Companion.fromContext(view.getContext())
                .getBiosComponent()
                .inject(this);

        unbinder = ButterKnife.bind(this, view);

        friendRequest =
                (FriendRequest) Parcels.unwrap(getArguments().getParcelable("friendRequest"));
    }
}
