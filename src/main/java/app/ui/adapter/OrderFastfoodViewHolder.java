/*
 * Order row holder that sets only the item view; binding, context and orderModel are mutable
 * fields that stay null until assigned.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galvitia.cgp.databinding.ViewCommandOrderFastfoodBinding;

public final class OrderFastfoodViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public ViewCommandOrderFastfoodBinding binding;
    public Context context;
    public FastfoodGenreAdapter orderModel;

    public OrderFastfoodViewHolder(View view) {
        super(view);
    }
}
