/*
 * Ticket details row holder that sets only the item view; binding and context are mutable fields
 * that stay null until assigned.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galvitia.cgp.databinding.AdapterOptionTicketdetailsBinding;

public final class TicketDetailsViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public AdapterOptionTicketdetailsBinding binding;
    public Context context;

    public TicketDetailsViewHolder(View view) {
        super(view);
    }
}
