/*
 * Holder for a legend item that keeps its binding and a LegendsViewModel created fresh for each
 * holder instance.
 */
package app.ui.adapter;

import com.galvitia.cgp.databinding.ViewLegendItemBinding;
import com.galvitia.cgp.viewmodel.LegendsViewModel;

public final class LegendViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ViewLegendItemBinding binding;
    public final LegendsViewModel viewModel;

    public LegendViewHolder(ViewLegendItemBinding viewLegendItemBinding) {
        super(viewLegendItemBinding.getRoot());
        this.binding = viewLegendItemBinding;
        this.viewModel = new LegendsViewModel();
    }
}
