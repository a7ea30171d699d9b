/*
 * Empty abstract RecyclerView adapter base that declares no members.
 */
package app.ui.adapter;

public abstract class TvBinding extends androidx.recyclerview.widget.RecyclerView.Adapter {
}
