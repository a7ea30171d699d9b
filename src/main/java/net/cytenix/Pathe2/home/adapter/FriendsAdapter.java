/*
 * Shows friends in a RecyclerView, each row with an avatar, a name, a checkbox and a delete
 * button, and tracks which friends are selected. Callers set the content type and transaction
 * before the friend list and before rows are created. setFriends preselection and each holder's
 * constructor read those values at that moment. Checking a row works in one of two ways. In the
 * card flows it adds or removes a card on the ticket transaction through the transaction service.
 * When sharing a ticket it adds the friend to selectedFriends, the same list that
 * getSelectedFriends hands back. Injected services are filled in by the constructor.
 */
package net.cytenix.Pathe2.home.adapter;

import javax.inject.Inject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Card;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Friend;
import net.cytenix.Pathe2.data.entity.ITransaction;
import net.cytenix.Pathe2.data.entity.TransactionCard;
import net.cytenix.Pathe2.images.FriendManager;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.inject.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;
/**
 * Layout adapter for friends in Friendslist
 */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder> {

    @javax.inject.Inject
    protected EventBus eventBus;
    @javax.inject.Inject
    protected MovieService contentRepository;
    @javax.inject.Inject
    protected ImageService imageUrlBuilder;
    /**
     * Provides the current transaction, whose cards drive preselection and checked state, and
     * receives the addCard and removeCard calls.
     */
    @javax.inject.Inject
    protected TransactionService ticketTransactionManager;
    @javax.inject.Inject
    protected FriendManager friendManager;
    /**
     * Supplies the user's own card in the my-card ticket flow.
     */
    @javax.inject.Inject
    protected UserService cardManager;

    private List<Friend> friends;
    /**
     * Shared by every row holder and never cleared here. setFriends appends without a contains
     * check, so the same friend can be added more than once.
     */
    private List<Friend> selectedFriends = new ArrayList<>();
    private ITransaction transaction;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Passed unchanged as the last argument of addCard. It is set through setPosition and is not
     * the row being bound.
     */
    private int position;
    private Content.Type contentType;


    /**
     * Injection runs here, so the service fields are ready before any holder is created.
     */
    public FriendsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        BiosApplication.Companion.fromContext(context)
                .getBiosComponent()
                .inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setFriends is called.
        return friends == null ? 0 : friends.size();
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        // friends is non-null here because getItemCount reported at least one row.
        Friend friend = friends.get(position);
        holder.bind(friend);
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_friend, parent, false);
        return new FriendViewHolder(rootView);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * For example, if the transaction holds cards numbered A and B and a friend's unlimited id
     * equals B, that friend is added to selectedFriends. This happens only in share mode with a
     * current transaction.
     */
    public void setFriends(List<Friend> friends) {
        this.friends = friends;

        // preselect selected friends
        if (contentType == Content.Type.TICKET_SHARE_WITH_FRIENDS
                && ticketTransactionManager.getTransaction() != null) {
            List<TransactionCard> cards =
                    ticketTransactionManager.getTransaction().getCards();


            for (Friend friend : friends) {
                // Null friends are skipped, as is everything when the transaction has no card
                // list.
                if (!(cards == null || friend == null)) {
                    for (TransactionCard card : cards) {
                        if (friend.getUnlimitedId() != null && friend
                                .getUnlimitedId().equals(card.getNumber())) {
                            selectedFriends.add(friend);
                        }
                    }
                }
            }
        }

        // Rebinds every row so the checkboxes reflect the new list and selection.
        notifyDataSetChanged();
    }

    public void setTransaction(ITransaction transaction) {
        this.transaction = transaction;
    }

    public void setContentType(Content.Type contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the live list rather than a copy, so the caller sees later toggles.
     */
    public List<Friend> getSelectedFriends() {
        return selectedFriends;
    }


    class FriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        protected ImageView _avatar;

        @BindView(R.id.name)
        protected TextView _name;

        @BindView(R.id.checkbox)
        protected CheckBox _checkbox;

        @BindView(R.id.moreButtons)
        protected View _moreButtons;

        @BindView(R.id.parentView)
        protected View _parentView;

        private Friend friend;

        public FriendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Computed once per holder at creation. Changing the transaction or content type
            // afterwards does not alter rows that already exist.
            boolean isCardListVisible =
                    (transaction != null
                            && (contentType == Content.Type.TICKET_SHARE_WITH_FRIENDS
                            || contentType == Content.Type.FRIENDS_MY_CARD_TICKET_FLOW
                            || contentType == Content.Type.FRIENDS_WITH_CARD_TICKET_FLOW)
                    );
            _checkbox.setVisibility(isCardListVisible ? View.VISIBLE : View.GONE);
            boolean isMoreButtonsVisible =
                    (contentType != Content.Type.FRIENDS_MY_CARD_TICKET_FLOW);

            // INVISIBLE hides the button but keeps its layout space in the my-card flow.
            _moreButtons.setVisibility(isMoreButtonsVisible ? View.VISIBLE : View.INVISIBLE);
        }

        @OnClick(R.id.parentView)
        protected void onParentViewClicked() {
            // Toggle the checkbox if it is visible
            if (_checkbox.getVisibility() == View.VISIBLE) {
                // toggle fires checkedChangeListener, so tapping the row has the same transaction
                // effect as tapping the box.
                _checkbox.toggle();
            }
        }

        @OnClick(R.id.moreButtons)
        protected void onMoreButtonClicked() {
            if (_moreButtons.getVisibility() == View.VISIBLE) {
                AlertDialog.Builder alertBuilder =
                        new AlertDialog.Builder(_parentView.getContext());
                alertBuilder.setTitle(R.string.do_you_want_to_delete_friend);
                alertBuilder.setPositiveButton(R.string.yes,
                        (dialog, which) -> {
                            // Uses the friend bound to this holder when the dialog button is
                            // pressed.
                            removeFriend(friend.getId());
                            dialog.dismiss();
                        });
                alertBuilder.setNegativeButton(R.string.no,
                        (dialog, which) -> dialog.dismiss());
                alertBuilder.show();

            }
        }

        private void removeFriend(int friendId) {
            // The result is only logged, and the adapter's list is not changed here.
            friendManager.removeFriend(friendId)
                    .subscribe(
                            () -> Timber.d("Friend removed."),
                            throwable -> Timber.w("Unable to remove friend."));
        }

        /**
         * One listener per holder. bind attaches it only after the checked state is set, so
         * binding itself triggers no transaction change.
         */
        CompoundButton.OnCheckedChangeListener checkedChangeListener =
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // All three branches need the transaction id, so nothing happens without
                        // one.
                        if (transaction == null) {
                            Timber.w("Transaction is null while adding friends or " +
                                    "my card");
                            return;
                        }

                        switch (contentType) {
                            // Adding uses the friend's id, while removing uses the friend's
                            // unlimited id.
                            case FRIENDS_WITH_CARD_TICKET_FLOW:
                                if (isChecked) {
                                    ticketTransactionManager
                                            .addCard(transaction.getTransactionId(), friend.getId(),
                                                    position);
                                } else {
                                    ticketTransactionManager
                                            .removeCard(transaction.getTransactionId(),
                                                    friend.getUnlimitedId());
                                }
                                break;
                            case FRIENDS_MY_CARD_TICKET_FLOW:
                                if (isChecked) {
                                    // Adds the user's own card number. If cardManager returns no
                                    // card, nothing is added.
                                    Card card = cardManager.getCard();
                                    String cardNumber = null;
                                    if (card != null) {
                                        cardNumber = card.getCardNumber();
                                        ticketTransactionManager
                                                .addCard(transaction.getTransactionId(),
                                                        cardNumber, position);
                                    }
                                } else {
                                    ticketTransactionManager
                                            .removeCard(transaction.getTransactionId(),
                                                    friend.getUnlimitedId());
                                }
                                break;
                            // Share mode changes only the local selection, not the transaction.
                            case TICKET_SHARE_WITH_FRIENDS:
                                if (isChecked) {
                                    selectedFriends.add(friend);
                                } else {
                                    selectedFriends.remove(friend);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };

        public void bind(Friend friend) {
            this.friend = friend;
            _name.setText(friend.getName());

            // Tries the avatar URL first, then the Base64-encoded photo, then the placeholder.
            if (friend.getAvatarUrl() != null) {
                ImageLoader.with(context)
                        .load(friend.getAvatarUrl())
                        .priority(Priority.LOW)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.poster_placeholder)
                        .into(_avatar);
            } else if (friend.getPhotoEncoded() != null) {

                // Flag 0 is Base64.DEFAULT. BitmapFactory returns null for bytes it cannot decode,
                // which leaves the avatar empty.
                byte[] decodedByte = Base64.decode(friend.getPhotoEncoded(), 0);
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte
                        .length);
                _avatar.setImageBitmap(imageBitmap);
            } else {
                _avatar.setImageResource(R.drawable.poster_placeholder);
            }

            // Reset OnCheckedListener before updating Checkbox state.
            _checkbox.setOnCheckedChangeListener(null);

            // The listener is detached around this call. Otherwise setChecked would fire it and
            // add or remove transaction cards just because a row was bound.
            updateCheckedState();

            _checkbox.setOnCheckedChangeListener(checkedChangeListener);


            // In share mode a checked box is disabled, so a preselected friend cannot be
            // unchecked. Because this is recomputed on each bind, a friend checked by tapping
            // becomes locked once the row is rebound.
            if (contentType == Content.Type.TICKET_SHARE_WITH_FRIENDS) {
                boolean checked = _checkbox.isChecked();
                _checkbox.setEnabled(!checked);
            }
        }

        /**
         * In the card flows a row is checked when the friend's unlimited id matches a transaction
         * card number, and selectedFriends is synced to match. For example, with cards A and B, a
         * friend with id B is checked and added if missing. In share mode the state comes straight
         * from selectedFriends.
         */
        private void updateCheckedState() {
            if (contentType == Content.Type.FRIENDS_MY_CARD_TICKET_FLOW ||
                    contentType == Content.Type.FRIENDS_WITH_CARD_TICKET_FLOW) {

                List<TransactionCard> cards1 = null;
                if (ticketTransactionManager.getTransaction() != null) {
                    cards1 = ticketTransactionManager.getTransaction().getCards();
                }
                boolean cardSelected = false;
                // With no cards or no friend, cardSelected stays false and the selection list is
                // left untouched.
                if (!(cards1 == null || friend == null)) {
                    for (TransactionCard card : cards1) {
                        if (friend.getUnlimitedId() != null && friend.getUnlimitedId().equals(card
                                .getNumber())) {
                            cardSelected = true;
                        }
                    }

                    if (!cardSelected) {
                        selectedFriends.remove(friend);
                    } else if (!selectedFriends.contains(friend)) {
                        selectedFriends.add(friend);
                    }
                }
                _checkbox.setChecked(cardSelected);
            } else if (contentType == Content.Type.TICKET_SHARE_WITH_FRIENDS) {
                _checkbox.setChecked(selectedFriends.contains(friend));
            }
        }
    }
}
