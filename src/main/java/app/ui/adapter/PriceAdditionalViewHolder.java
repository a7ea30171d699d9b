/*
 * Holder for an additional price item that keeps its binding and a PriceViewModel created fresh
 * for each holder.
 */
package app.ui.adapter;

import com.galvitia.cgp.databinding.ViewPriceAdditionalItemBinding;
import com.galvitia.cgp.viewmodel.PriceViewModel;

public final class PriceAdditionalViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ViewPriceAdditionalItemBinding binding;
    public final PriceViewModel viewModel;

    public PriceAdditionalViewHolder(ViewPriceAdditionalItemBinding viewPriceAdditionalItemBinding) {
        super(viewPriceAdditionalItemBinding.getRoot());
        this.binding = viewPriceAdditionalItemBinding;
        this.viewModel = new PriceViewModel();
    }
}
