/*
 * Holder for a cinema compare search row. It takes the binding's root as its item view and keeps
 * both the binding and the owning CinemaCompareAdapter, stored in the field named listener.
 */
package app.ui.adapter;

import com.galvitia.cgp.databinding.AdapterCinemaSearchCompareBinding;

public final class CinemaSearchCompareViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AdapterCinemaSearchCompareBinding binding;
    public final CinemaCompareAdapter listener;

    public CinemaSearchCompareViewHolder(CinemaCompareAdapter cinemaCompareAdapter, AdapterCinemaSearchCompareBinding adapterCinemaSearchCompareBinding) {
        super(adapterCinemaSearchCompareBinding.getRoot());
        this.listener = cinemaCompareAdapter;
        this.binding = adapterCinemaSearchCompareBinding;
    }
}
