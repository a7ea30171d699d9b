/*
 * Abstract RecyclerView adapter base with no members; it extends Adapter, not ViewHolder.
 */
package app.ui.adapter;

public abstract class BaseSearchViewHolder extends androidx.recyclerview.widget.RecyclerView.Adapter {
}
