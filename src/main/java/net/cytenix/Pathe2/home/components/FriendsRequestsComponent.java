/*
 * Shows how many friend requests are pending and opens the friend-request screen when the row is
 * tapped. The constructor first injects the event bus and friend manager, then binds the count
 * view, so both are ready before bind() is called with a row's content. The content argument is
 * ignored; the number comes only from the friend manager.
 */
package net.cytenix.Pathe2.home.components;

import net.cytenix.Pathe2.R;

import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.detail.DetailActivity;
import net.cytenix.Pathe2.images.FriendManager;

import org.greenrobot.eventbus.EventBus;

public class FriendsRequestsComponent extends BaseComponent {

    @Inject protected EventBus eventBus;
    @Inject protected FriendManager friendManager;
    @BindView(R.id.requestsNumber) protected TextView _requestsNumber;

    public FriendsRequestsComponent(View itemView) {
        super(itemView);
        // Dependencies are injected before ButterKnife binds the views, so every field is set by
        // the time bind() first runs.
        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final Content content) {

        // The list's current value is read once for each bind, so the label shows the count from
        // that moment and does not follow later changes.
        _requestsNumber.setText(String.valueOf(
                friendManager.getPendingRequests().getValue().size()));
    }

    /**
     * The click is optional because the generated binding attaches it only when the layout
     * contains a parentView.
     */
    @OnClick @Optional
    protected void onViewClicked() {
        DetailActivity.startFriendRequests(_requestsNumber.getContext());
    }
}
