/*
 * Holder for a cinepass list item that keeps its binding, a CinepassViewModel created per holder,
 * and a context.
 */
package app.ui.adapter;

import android.content.Context;

import com.galvitia.cgp.databinding.ViewCinepassItemBinding;
import com.galvitia.cgp.viewmodel.CinepassViewModel;

public final class CinepassViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ViewCinepassItemBinding binding;
    public final CinepassViewModel viewModel;
    public final Context context;

    public CinepassViewHolder(ViewCinepassItemBinding viewCinepassItemBinding) {
        super(viewCinepassItemBinding.getRoot());
        this.binding = viewCinepassItemBinding;
        this.viewModel = new CinepassViewModel();
        // The context is read once, at construction, from the binding's root view.
        this.context = viewCinepassItemBinding.getRoot().getContext();
    }
}
