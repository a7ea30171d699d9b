/*
 * Binds a TicketListAdapter.TicketViewHolder to the views of its row layout. Each annotated field
 * gets the view found under its id, checked against the expected widget class. The add, remove and
 * info views also get click listeners that call the holder's handlers. Because the handlers are
 * called on the holder object, a subclass holder's overrides receive these clicks. unbind undoes
 * both steps once, nulling the holder's fields and detaching the listeners, and throws if called
 * again.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class TicketListAdapter$TicketViewHolder_ViewBinding implements Unbinder {
    private TicketListAdapter.TicketViewHolder target;

    private View addButtonView;

    private View removeButtonView;

    private View infoButtonView;

    public TicketListAdapter$TicketViewHolder_ViewBinding(final TicketListAdapter.TicketViewHolder target,
            View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a TextView, makes the lookup throw with the quoted
        // field name in its message.
        target._titleTextview =
                Utils.findRequiredViewAsType(source, R.id.titleTextView, "field '_titleTextview'", TextView.class);
        target._costTextView =
                Utils.findRequiredViewAsType(source, R.id.costTextView, "field '_costTextView'", TextView.class);
        // The add view is both a field and a click target. It is found once as a plain View for
        // the listener, and that same view is then checked as an ImageView for the field.
        view = Utils.findRequiredView(source, R.id.addButton, "field '_addButton' and method 'onAddButtonClicked'");
        target._addButton =
                Utils.findRequiredViewAsType(view, R.id.addButton, "field '_addButton'", ImageView.class);
        addButtonView = view;
        // The debouncing listener can drop a click that follows another immediately, so a quick
        // double tap does not reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.removeButton, "field '_removeButton' and method 'onRemoveButtonClicked'");
        target._removeButton =
                Utils.findRequiredViewAsType(view, R.id.removeButton, "field '_removeButton'", ImageView.class);
        removeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.infoButton, "field '_infoButton' and method 'onInfoButtonClicked'");
        target._infoButton =
                Utils.findRequiredViewAsType(view, R.id.infoButton, "field '_infoButton'", ImageView.class);
        infoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoButtonClicked();
            }
        });
        target._ticketCountTextView =
                Utils.findRequiredViewAsType(source, R.id.ticketCountTextView, "field '_ticketCountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; the null target
        // is what marks the binding as already used.
        TicketListAdapter.TicketViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._titleTextview = null;
        target._costTextView = null;
        target._addButton = null;
        target._removeButton = null;
        target._infoButton = null;
        target._ticketCountTextView = null;

        // Removing the listeners stops the views from holding on to the holder after unbinding.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        removeButtonView.setOnClickListener(null);
        removeButtonView = null;
        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
    }
}
