/*
 * Lists special search results as text rows. setSpecials replaces the list and refreshes the view,
 * and each row shows the item's name. A tap posts an OpenUrlEvent carrying the item's URL on the
 * injected EventBus. The constructor injects the fields, so the bus exists before any row is
 * bound.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.QuickSearchSpecial;
import net.cytenix.Pathe2.events.OpenUrlEvent;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;

import org.greenrobot.eventbus.EventBus;

public class SearchSpecialAdapter extends RecyclerView.Adapter<SearchSpecialAdapter.SpecialViewHolder> {

	private final LayoutInflater inflater;

	@Inject
	protected EventBus eventBus;

	@Inject
	protected MovieService dataManager;

	@Inject
	protected ImageService imageUrlBuilder;

	/**
	 * Null before setSpecials; getItemCount then reports zero rows.
	 */
	private List<QuickSearchSpecial> items;

	public SearchSpecialAdapter(Context context, boolean isMovieAdapter) {
		inflater = LayoutInflater.from(context);
		BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
	}

	@Override
	public void onBindViewHolder(SpecialViewHolder holder, int position) {
		holder.bindSpecial(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * The list is stored as given and all rows are rebound; null empties the list.
	 */
	public void setSpecials(List<QuickSearchSpecial> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public SpecialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_search_text, parent, false);
		return new SpecialViewHolder(view);
	}

	class SpecialViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.title)
		protected TextView _title;

		public SpecialViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bindSpecial(QuickSearchSpecial item) {
			_title.setText(item.getName());
			// Set on every bind, so a recycled row drops the previous item's listener. A null URL
			// makes the tap do nothing.
			_title.setOnClickListener(v -> {
				if (item.getUrl() != null) {
					eventBus.post(new OpenUrlEvent(item.getUrl()));
				}
			});
		}
	}
}
