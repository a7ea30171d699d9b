/*
 * Holder for a price item that keeps its binding, a position given at construction and its own
 * PriceViewModel.
 */
package app.ui.adapter;

import com.galvitia.cgp.databinding.ViewPriceItemBinding;
import com.galvitia.cgp.viewmodel.PriceViewModel;

public final class PriceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ViewPriceItemBinding binding;
    public final int position;
    public final PriceViewModel viewModel;

    public PriceViewHolder(ViewPriceItemBinding viewPriceItemBinding, int position) {
        super(viewPriceItemBinding.getRoot());
        this.binding = viewPriceItemBinding;
        // This position is fixed at creation and does not follow later item moves, unlike the
        // adapter position RecyclerView tracks.
        this.position = position;
        this.viewModel = new PriceViewModel();
    }
}
