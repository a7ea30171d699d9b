package app.ui.adapter;

import com.galvitia.cgp.databinding.AdapterCurrentFilmSliderBinding;

/**
 * Current films slider row holder that uses the binding's root view as its item view and keeps the
 * binding; VIEW_TYPE is 0.
 */
public final class CurrentFilmsRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final AdapterCurrentFilmSliderBinding binding;

    public CurrentFilmsRowViewHolder(AdapterCurrentFilmSliderBinding adapterCurrentFilmSliderBinding) {
        super(adapterCurrentFilmSliderBinding.getRoot());
        this.binding = adapterCurrentFilmSliderBinding;
    }
}
