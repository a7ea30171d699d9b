/*
 * Row that lets the user share a transaction, either by typing an e-mail address or by picking
 * friends from a list. The constructor injects services, binds views, sets up a vertical list
 * backed by a FriendsAdapter, and attaches a text watcher to the e-mail field. bind must run
 * before either button is used. It stores the transaction whose id both share actions send to
 * shareService, and it fills the adapter with friends from friendsStore.
 */
package net.cytenix.Pathe2.home.components;

import javax.inject.Inject;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Friend;
import net.cytenix.Pathe2.data.entity.ITransaction;
import net.cytenix.Pathe2.images.FriendManager;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.home.adapter.FriendsAdapter;

import org.greenrobot.eventbus.EventBus;

public class ShareWithFriendsComponent extends BaseComponent<ITransaction> {

  @BindView(R.id.emailEditText)
  protected EditText _emailEditText;
  @BindView(R.id.emailErrorLabel)
  protected TextView _emailErrorLabel;
  @BindView(R.id.emailLabel)
  protected TextView _emailLabel;
  @BindView(R.id.recyclerView)
  protected RecyclerView _recyclerView;
  @Inject protected TransactionService shareService;
  @Inject protected FriendManager friendsStore;
  @Inject protected EventBus eventBus;
  /**
   * Set by bind; both click handlers read its transaction id.
   */
  private ITransaction transaction;
  private FriendsAdapter friendsAdapter;

  public ShareWithFriendsComponent(View row) {
    super(row);

    BiosApplication.Companion.fromContext(row.getContext())
        .getBiosComponent()
        .inject(this);

    ButterKnife.bind(this, row);
    friendsAdapter = new FriendsAdapter(row.getContext());
    _recyclerView.setAdapter(friendsAdapter);
    _recyclerView.setHasFixedSize(false);
    // Nested scrolling is off, so the list does not scroll separately from the layout that
    // contains it.
    _recyclerView.setNestedScrollingEnabled(false);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(row.getContext());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    _recyclerView.setLayoutManager(linearLayoutManager);
    addEmailWatcher(_emailEditText, _emailLabel, _emailErrorLabel);
  }

  /**
   * The floating label is visible only while the field has text. It uses INVISIBLE, so the layout
   * keeps its space. Any edit also hides the error label, which may be null.
   */
  protected void addEmailWatcher(EditText emailEditText, TextView emailLabel, TextView errorLabel) {
    emailEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean editTextIsEmpty = TextUtils.isEmpty(s.toString());
        emailLabel.setVisibility(editTextIsEmpty ? View.INVISIBLE : View.VISIBLE);
        if (errorLabel != null) {
          errorLabel.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @OnClick
  public void onAddEmailButtonClicked() {
    // check e-mail pattern
    Pattern pattern = Patterns.EMAIL_ADDRESS;
    Matcher matcher = pattern.matcher(_emailEditText.getText().toString());

    // Only text that fully matches the platform e-mail pattern is shared; text without an @, for
    // example, falls through to the error label.
    if (matcher.matches()) {
      shareService.shareWithEmail(transaction.getTransactionId(), _emailEditText.getText().toString());

      // Clearing the field fires the watcher, which hides the label and the error again.
      _emailEditText.setText("");
      return;
    }

    _emailErrorLabel.setText(_emailEditText.getResources().getString(R.string.email_is_invalid));
    _emailErrorLabel.setVisibility(View.VISIBLE);
  }

  @OnClick
  public void onShareButtonButtonClicked() {
    // One share call is made per selected friend; the toast below appears even when no friend is
    // selected.
    for (Friend friend : friendsAdapter.getSelectedFriends()) {
      shareService.shareWithFriend(transaction.getTransactionId(), friend.getId());
    }

    Context context = _recyclerView.getContext();
    Toast.makeText(context, context.getString(R.string.shared), Toast.LENGTH_LONG).show();
    friendsAdapter.notifyDataSetChanged();
  }

  @Override
  public void bind(Content<ITransaction> content) {
    // The adapter gets the content type first, then the transaction, then the friend list taken
    // from the friend store's current state.
    friendsAdapter.setContentType(content.getType());
    transaction = content.getPayload();
    friendsAdapter.setTransaction(transaction);
    friendsAdapter.setFriends(friendsStore.getFriendsState().getFriends());
  }
}
