package app.ui.adapter;

import com.galvitia.cgp.databinding.AdapterCinemaSearchBinding;

/**
 * Cinema search row holder that uses the binding's root view as its item view and keeps the
 * binding; VIEW_TYPE is 0.
 */
public final class CinemaSearchViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final AdapterCinemaSearchBinding binding;

    public CinemaSearchViewHolder(AdapterCinemaSearchBinding adapterCinemaSearchBinding) {
        super(adapterCinemaSearchBinding.getRoot());
        this.binding = adapterCinemaSearchBinding;
    }
}
