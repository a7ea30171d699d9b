/*
 * Shows one incoming friend request in a row and lets the user accept or refuse it. bind stores
 * the request and fills in the name and avatar. The allow and refuse handlers act on that stored
 * request through FriendManager, so bind must run before either click. Refusing either opens a
 * confirmation dialog or rejects at once, depending on a FriendManager setting.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.account.FriendRejectConfirmDialog;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Friend;
import net.cytenix.Pathe2.data.entity.FriendRequest;
import net.cytenix.Pathe2.images.FriendManager;
import net.cytenix.Pathe2.inject.ImageLoader;

public class PendingFriendRequestComponent extends BaseComponent<FriendRequest> {

  @BindView(R.id.avatar)
  protected ImageView _avatar;

  @BindView(R.id.name)
  protected TextView _name;

  @BindView(R.id.parentView)
  protected View _parentView;

  private FriendRequest request;

  @Inject protected FriendManager friendManager;

  public PendingFriendRequestComponent(View view) {
    super(view);
    BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
    ButterKnife.bind(this, view);
  }

  @Override
  public void bind(Content<FriendRequest> content) {
    // Stored for the click handlers; the payload must be non-null, since the next line reads it.
    this.request = content.getPayload();
    _name.setText(request.getName());
    // Loads at low priority with resource disk caching and shows the same placeholder both while
    // loading and on error.
    ImageLoader.with(_avatar)
        .load(request.getAvatarUrl())
        .priority(Priority.LOW)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(R.drawable.poster_placeholder)
        .error(R.drawable.poster_placeholder)
        .into(_avatar);
  }

  @OnClick(R.id.allow)
  public void onAllowClicked() {
    friendManager.updateFriendStatus(request, Friend.Status.ACCEPTED);
    // The toast is shown right after the update call returns; nothing here waits for or checks the
    // outcome.
    Toast.makeText(_parentView.getContext(), R.string.friend_accepted, Toast.LENGTH_SHORT).show();
  }

  @OnClick(R.id.refuse)
  public void onRefuseClicked() {
    if (friendManager.isRejectConfirmationEnabled()) {
      // Casts the row's context to Activity to reach its fragment manager, so the view must have
      // been inflated with an Activity context or a ClassCastException follows.
      FriendRejectConfirmDialog.newInstance(request).show(((Activity)_parentView.getContext()).getFragmentManager(), null);
    } else {
      // Without confirmation the rejection is applied at once, and unlike accepting it shows no
      // toast.
      friendManager.updateFriendStatus(request, Friend.Status.REJECTED);
    }
  }
}
