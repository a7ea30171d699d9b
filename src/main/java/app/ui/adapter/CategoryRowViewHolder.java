/*
 * Film slider row holder that uses the binding's root view as its item view and keeps the binding;
 * VIEW_TYPE is 0.
 */
package app.ui.adapter;

import com.galvitia.cgp.databinding.AdapterFilmSliderBinding;

public final class CategoryRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final AdapterFilmSliderBinding binding;

    public CategoryRowViewHolder(AdapterFilmSliderBinding adapterFilmSliderBinding) {
        super(adapterFilmSliderBinding.getRoot());
        this.binding = adapterFilmSliderBinding;
    }
}
