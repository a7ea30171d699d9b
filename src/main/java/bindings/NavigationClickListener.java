package bindings;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters of the data-binding layouts.
 */
public final class NavigationClickListener {
    private NavigationClickListener() {
    }

    /**
     * Sets the list's adapter from a binding expression; a null adapter empties the list.
     */
    @BindingAdapter("recyclerAdapter")
    public static void setRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
