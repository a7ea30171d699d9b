/*
 * Holder for a cinema search result that wraps the binding's root view and keeps the binding and
 * the SearchItemListener passed in.
 */
package app.ui.adapter;

import app.ui.listener.SearchItemListener;

import com.galvitia.cgp.databinding.ViewHolderCinemasSearchBinding;

public final class CinemasSearchViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ViewHolderCinemasSearchBinding binding;
    public final SearchItemListener listener;
    /**
     * expanded is final and set to FALSE, so this holder cannot record an expanded state itself.
     */
    public final Boolean expanded = Boolean.FALSE;

    public CinemasSearchViewHolder(ViewHolderCinemasSearchBinding viewHolderCinemasSearchBinding, SearchItemListener searchItemListener) {
        super(viewHolderCinemasSearchBinding.getRoot());
        this.binding = viewHolderCinemasSearchBinding;
        this.listener = searchItemListener;
    }
}
