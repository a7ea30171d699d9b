/*
 * Holder for a news search result that wraps the binding's root view and keeps the binding and the
 * SearchItemListener passed in.
 */
package app.ui.adapter;

import app.ui.listener.SearchItemListener;

import com.galvitia.cgp.databinding.ViewHolderNewsSearchBinding;

public final class NewsSearchViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ViewHolderNewsSearchBinding binding;
    public final SearchItemListener listener;
    /**
     * expanded is final and set to FALSE, so this holder cannot record an expanded state itself.
     */
    public final Boolean expanded = Boolean.FALSE;

    public NewsSearchViewHolder(ViewHolderNewsSearchBinding viewHolderNewsSearchBinding, SearchItemListener searchItemListener) {
        super(viewHolderNewsSearchBinding.getRoot());
        this.binding = viewHolderNewsSearchBinding;
        this.listener = searchItemListener;
    }
}
