/*
 * Holder for a compare showtime row. On construction it creates its own TagListAdapter and
 * attaches it to the binding's tag RecyclerView with a flexbox layout.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitia.cgp.databinding.CompareShowtimeSeanceBinding;
import com.google.android.flexbox.FlexboxLayoutManager;

public final class CompareShowtimeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CompareShowtimeSeanceBinding binding;
    public final TagListAdapter tagAdapter;

    public CompareShowtimeViewHolder(CompareShowtimeSeanceBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        TagListAdapter createTagAdapter = new TagListAdapter();
        this.tagAdapter = createTagAdapter;
        RecyclerView recyclerView = binding.recyclerTags;
        recyclerView.setAdapter(createTagAdapter);
        // A flex direction of 0 is a row, and this constructor wraps lines by default, so tags
        // flow across and continue on new lines.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(recyclerView.getContext(), 0));
    }
}
