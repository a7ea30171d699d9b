/*
 * Lists cinema search results as plain text rows. setCinemas replaces the list and refreshes the
 * view, and each row shows the cinema name. A tap posts an OpenCinemaEvent on the injected
 * EventBus for its subscribers to handle. The fields are injected in the constructor, so eventBus
 * is set before any row can be clicked.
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
import net.cytenix.Pathe2.data.entity.QuickSearchCinema;
import net.cytenix.Pathe2.events.OpenCinemaEvent;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;

import org.greenrobot.eventbus.EventBus;

public class SearchCinemaAdapter extends RecyclerView.Adapter<SearchCinemaAdapter.CinemaViewHolder> {

	private final LayoutInflater inflater;

	@Inject
	protected EventBus eventBus;

	@Inject
	protected MovieService dataManager;

	@Inject
	protected ImageService imageUrlBuilder;

	/**
	 * Null until setCinemas is called; getItemCount reports zero rows in that state.
	 */
	private List<QuickSearchCinema> items;

	public SearchCinemaAdapter(Context context, boolean isMovieAdapter) {
		inflater = LayoutInflater.from(context);
		BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
	}

	@Override
	public void onBindViewHolder(CinemaViewHolder holder, int position) {
		holder.bindCinema(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * Keeps the list as given and rebinds every row, so any later change the caller makes to it
	 * shows only after another notify.
	 */
	public void setCinemas(List<QuickSearchCinema> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public CinemaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_search_text, parent, false);
		return new CinemaViewHolder(view);
	}

	class CinemaViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.title)
		protected TextView _title;

		public CinemaViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bindCinema(QuickSearchCinema item) {
			_title.setText(item.getName());
			// A fresh listener on each bind replaces the one left by the row's previous item. Id 0
			// means no cinema, and nothing is posted.
			_title.setOnClickListener(v -> {
				if (item.getId() != 0) {
					eventBus.post(new OpenCinemaEvent(item.getId()));
				}
			});
		}
	}
}
