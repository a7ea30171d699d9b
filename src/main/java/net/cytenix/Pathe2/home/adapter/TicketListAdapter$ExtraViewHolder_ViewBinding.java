/*
 * Connects the info, add and remove buttons of a TicketListAdapter.ExtraViewHolder row to that
 * holder's handlers. It builds on the base ticket-row binding it extends. The super constructor
 * runs first and puts listeners on these same three views, and the listeners set here then replace
 * them. unbind works only once: it detaches these listeners, drops the target and then lets the
 * parent binding clear the shared fields.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class TicketListAdapter$ExtraViewHolder_ViewBinding extends TicketListAdapter$TicketViewHolder_ViewBinding {
    private TicketListAdapter.ExtraViewHolder target;

    private View infoButtonView;

    private View addButtonView;

    private View removeButtonView;

    public TicketListAdapter$ExtraViewHolder_ViewBinding(final TicketListAdapter.ExtraViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The lookup throws if the row layout has no view with this id. The quoted text only names
        // the binding in that error.
        view = Utils.findRequiredView(source, R.id.infoButton, "method 'onInfoButtonClicked'");
        infoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoButtonClicked();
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
        // A second call fails here, because the first call nulls the target.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        removeButtonView.setOnClickListener(null);
        removeButtonView = null;

        // The parent then detaches the same views again and nulls the holder's text and image
        // fields.
        super.unbind();
    }
}
