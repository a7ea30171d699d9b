/*
 * Binds the card row, a TicketListAdapter.TicketWithCardViewHolder, on top of the base ticket-row
 * binding. After the parent has bound the shared text and image fields, it binds the nested card
 * list and the holder's own info and friends views. It then routes friends, add and remove clicks
 * to the holder, and these listeners replace those the parent put on the same add and remove
 * views. unbind clears the card-row fields and these listeners, then calls the parent to clear the
 * rest; a second call throws.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class TicketListAdapter$TicketWithCardViewHolder_ViewBinding extends TicketListAdapter$TicketViewHolder_ViewBinding {
    private TicketListAdapter.TicketWithCardViewHolder target;

    private View friendsButtonView;

    private View addButtonView;

    private View removeButtonView;

    public TicketListAdapter$TicketWithCardViewHolder_ViewBinding(
            final TicketListAdapter.TicketWithCardViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target._cardRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_cardRecyclerView'", RecyclerView.class);
        // The holder declares its own _infoButton as a plain View, so this fills that field and
        // not the ImageView one the parent bound. No listener is set here, so info taps keep the
        // parent's listener.
        target._infoButton =
                Utils.findRequiredView(source, R.id.infoButton, "field '_infoButton'");
        // No class check is needed because the friends field is a plain View.
        view = Utils.findRequiredView(source, R.id.friendsButton, "field '_friendsButton' and method 'onFriendsButtonClicked'");
        target._friendsButton = view;
        friendsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFriendsButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.addButton, "method 'onAddButtonClicked'");
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.removeButton, "method 'onRemoveButtonClicked'");
        removeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TicketListAdapter.TicketWithCardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._cardRecyclerView = null;
        target._infoButton = null;
        target._friendsButton = null;

        friendsButtonView.setOnClickListener(null);
        friendsButtonView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        removeButtonView.setOnClickListener(null);
        removeButtonView = null;

        // The parent's unbind then detaches the add and remove views again and nulls the base
        // fields.
        super.unbind();
    }
}
