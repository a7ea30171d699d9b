/*
 * Wires a voucher ticket row to its holder after the base ticket binding has run. The base
 * constructor sets the six shared fields and listeners. This one adds the voucher list and puts
 * its own listeners on info, the count container, add and remove, replacing the base ones on the
 * same views. Unbinding clears this class's state first, then hands over to the base unbind.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class TicketListAdapter$TicketWithVoucherViewHolder_ViewBinding extends TicketListAdapter$TicketViewHolder_ViewBinding {
    /**
     * Separate from the base binding's private target, so nulling it marks only this level as
     * cleared.
     */
    private TicketListAdapter.TicketWithVoucherViewHolder target;

    private View infoButtonView;

    private View ticketCountContainerView;

    private View addButtonView;

    private View removeButtonView;

    public TicketListAdapter$TicketWithVoucherViewHolder_ViewBinding(
            final TicketListAdapter.TicketWithVoucherViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target._voucherRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_voucherRecyclerView'", RecyclerView.class);
        // Replaces the base info listener, so clicks go to onInfoClicked rather than
        // onInfoButtonClicked.
        view = Utils.findRequiredView(source, R.id.infoButton, "field '_infoButton' and method 'onInfoClicked'");
        // Sets the holder's own View field; the base binding already filled the ImageView field of
        // the same name.
        target._infoButton = view;
        infoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoClicked();
            }
        });
        // The count area and the add button both call onAddButtonClicked with the clicked view.
        view = Utils.findRequiredView(source, R.id.ticketCountContainer, "method 'onAddButtonClicked'");
        // The container has no holder field and no base listener, so it is kept only to clear its
        // listener on unbind.
        ticketCountContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddButtonClicked(v);
            }
        });
        // Replaces the base listener, which would call the no-argument onAddButtonClicked and
        // raise the count.
        view = Utils.findRequiredView(source, R.id.addButton, "method 'onAddButtonClicked'");
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddButtonClicked(v);
            }
        });
        // The base listener reached the same overriding method through dynamic dispatch, so remove
        // behaves the same either way.
        view = Utils.findRequiredView(source, R.id.removeButton, "method 'onRemoveButtonClicked'");
        removeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveButtonClicked();
            }
        });
    }

    /**
     * Clears this class's fields and listeners, then the base ones; a second call throws.
     */
    @Override
    public void unbind() {
        TicketListAdapter.TicketWithVoucherViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._voucherRecyclerView = null;
        // Clears only the holder's View field; the base unbind clears the ImageView of the same
        // name.
        target._infoButton = null;

        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
        ticketCountContainerView.setOnClickListener(null);
        ticketCountContainerView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        removeButtonView.setOnClickListener(null);
        removeButtonView = null;

        // Runs last and does not throw, since the base target is still set; it nulls the base
        // fields and clears the listeners on the shared views again.
        super.unbind();
    }
}
