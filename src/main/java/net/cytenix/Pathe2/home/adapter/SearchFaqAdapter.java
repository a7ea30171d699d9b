/*
 * Lists FAQ search results as text rows. setFaqs replaces the list and refreshes the view, and
 * each row shows the FAQ title. A tap posts an OpenUrlEvent with the entry's URL on the injected
 * EventBus. Injection runs in the constructor, so the bus is ready before the first row is bound.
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
import net.cytenix.Pathe2.data.entity.QuickSearchFaq;
import net.cytenix.Pathe2.events.OpenUrlEvent;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;

import org.greenrobot.eventbus.EventBus;

public class SearchFaqAdapter extends RecyclerView.Adapter<SearchFaqAdapter.FaqViewHolder> {

	private final LayoutInflater inflater;

	@Inject
	protected EventBus eventBus;

	@Inject
	protected MovieService dataManager;

	@Inject
	protected ImageService imageUrlBuilder;

	/**
	 * Null until setFaqs runs; getItemCount turns that into zero rows, so no position is bound.
	 */
	private List<QuickSearchFaq> items;

	public SearchFaqAdapter(Context context, boolean isMovieAdapter) {
		inflater = LayoutInflater.from(context);
		BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
	}

	@Override
	public void onBindViewHolder(FaqViewHolder holder, int position) {
		holder.bindFaq(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * Keeps the caller's list and rebinds all rows; null clears the view.
	 */
	public void setFaqs(List<QuickSearchFaq> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_search_text, parent, false);
		return new FaqViewHolder(view);
	}

	class FaqViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.title)
		protected TextView _title;

		public FaqViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bindFaq(QuickSearchFaq item) {
			_title.setText(item.getTitle());
			// An entry without a URL still gets a listener, one that ignores taps, and it replaces
			// any listener left from a recycled row.
			_title.setOnClickListener(v -> {
				if (item.getUrl() != null) {
					eventBus.post(new OpenUrlEvent(item.getUrl()));
				}
			});
		}
	}
}
