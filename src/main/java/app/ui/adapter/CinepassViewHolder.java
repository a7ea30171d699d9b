package app.ui.adapter;

import com.galvitia.cgp.databinding.ViewCinepassItemBinding;
import com.galvitia.cgp.viewmodel.CinepassViewModel;

/**
 * Each holder gets its own new CinepassViewModel, which is not shared between rows.
 */
public final class CinepassViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ViewCinepassItemBinding binding;
    public final CinepassViewModel viewModel;

    public CinepassViewHolder(ViewCinepassItemBinding viewCinepassItemBinding) {
        super(viewCinepassItemBinding.getRoot());
        this.binding = viewCinepassItemBinding;
        this.viewModel = new CinepassViewModel();
    }
}
