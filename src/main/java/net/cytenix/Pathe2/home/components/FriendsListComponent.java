/*
 * Binds a titled, vertical list of friends for one content type. The constructor injects the event
 * bus and transaction service, binds the views and sets up one adapter for the life of the item.
 * Each bind call then sets the title, content type, category and current transaction on that
 * adapter before handing it the friend list.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Friend;
import net.cytenix.Pathe2.data.entity.FriendsListData;
import net.cytenix.Pathe2.home.adapter.FriendsAdapter;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Friends overview component. This component holds a titled list of friends for one content
 * type.
 */
public class FriendsListComponent extends BaseComponent<FriendsListData> {
  
  @Inject protected EventBus eventBus;
  
  /**
   * Asked for its current transaction on every bind, so a rebind picks up whatever transaction it
   * holds at that moment.
   */
  @Inject protected TransactionService friendsSource;
  
  @BindView(R.id.title)
  protected TextView _title;
  
  @BindView(R.id.recyclerView)
  protected RecyclerView _recyclerView;
  
  /**
   * Created once in the constructor and reused; bind changes only its data and never replaces it.
   */
  private FriendsAdapter adapter;
  
  /**
   * Instantiates a new Friends list component.
   *
   * @param itemView the item view
   */
  public FriendsListComponent(View itemView) {
    super(itemView);
    BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
    ButterKnife.bind(this, itemView);
    
    adapter = new FriendsAdapter(itemView.getContext());
    _recyclerView.setAdapter(adapter);
    _recyclerView.setHasFixedSize(false);
    _recyclerView.setNestedScrollingEnabled(false);
    
    LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    _recyclerView.setLayoutManager(layoutManager);
  }
  
  @Override
  public void bind(Content<FriendsListData> content) {
    // Update the header
    _title.setText(NetworkUtils.getTitle(
      content.getType(),
      _title.getContext())
    );
    
    adapter.setContentType(content.getType());
    
    FriendsListData listData = content.getPayload();
    List<Friend> friends = listData.getFriends();
    // The payload's category id is passed to the adapter as its position.
    adapter.setPosition(listData.getCategoryId());
    
    // For rejected friends the title shows the count
    if (content.getType() == Content.Type.FRIENDS_REJECTED) {
      // For rejected friends this replaces the type title set above with a formatted string
      // holding the count. With 3 rejected friends, the format receives 3.
      _title.setText(_title.getResources().getString(
        R.string.rejected_friends_d,
        friends.size())
      );
    }
    
    // Set the required values and publish the dataset
    adapter.setTransaction(friendsSource.getTransaction());
    // The friends are passed last, after the type, position and transaction, so the adapter
    // already holds all of those when the new list arrives.
    adapter.setFriends(friends);
  }
}
