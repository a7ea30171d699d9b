/*
 * Holder for an offers search result that wraps the binding's root view and keeps the binding and
 * the SearchItemListener passed in.
 */
package app.ui.adapter;

import app.ui.listener.SearchItemListener;

import com.galvitia.cgp.databinding.ViewHolderOffersSearchBinding;

public final class OffersSearchViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ViewHolderOffersSearchBinding binding;
    public final SearchItemListener listener;
    /**
     * expanded is final and set to FALSE, so this holder cannot record an expanded state of its
     * own.
     */
    public final Boolean expanded = Boolean.FALSE;

    public OffersSearchViewHolder(ViewHolderOffersSearchBinding viewHolderOffersSearchBinding, SearchItemListener searchItemListener) {
        super(viewHolderOffersSearchBinding.getRoot());
        this.binding = viewHolderOffersSearchBinding;
        this.listener = searchItemListener;
    }
}
