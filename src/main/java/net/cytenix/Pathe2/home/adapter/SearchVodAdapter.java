/*
 * Lists VOD search results as text rows and opens the matching store page when one is tapped.
 * setVods swaps the list and refreshes, and each row shows the item's name. The tap handler builds
 * a view intent from the VOD id. It shows a short toast instead when the id is 0 or when no app
 * can open the link.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.QuickSearchVod;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;

import org.greenrobot.eventbus.EventBus;

public class SearchVodAdapter extends RecyclerView.Adapter<SearchVodAdapter.VodViewHolder> {

	private final LayoutInflater inflater;

	@Inject
	protected EventBus eventBus;

	@Inject
	protected MovieService dataManager;

	@Inject
	protected ImageService imageUrlBuilder;

	/**
	 * Null until setVods is called, and counted as zero rows.
	 */
	private List<QuickSearchVod> items;

	public SearchVodAdapter(Context context, boolean isMovieAdapter) {
		inflater = LayoutInflater.from(context);
		BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
	}

	@Override
	public void onBindViewHolder(VodViewHolder holder, int position) {
		holder.bindVod(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * Keeps the caller's list and rebinds all rows; passing null clears them.
	 */
	public void setVods(List<QuickSearchVod> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public VodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_search_text, parent, false);
		return new VodViewHolder(view);
	}

	class VodViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.title)
		protected TextView _title;

		public VodViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bindVod(QuickSearchVod item) {
			_title.setText(item.getName());
			_title.setOnClickListener(v -> {
				if (item.getVodId() != 0) {
					// The id is appended to a fixed film path, so id 42 gives a URI ending in
					// /film/42.
					Uri uri = Uri.parse("http://www.movie-store.example/film/" + item.getVodId());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// startActivity throws ActivityNotFoundException when no installed app handles
					// ACTION_VIEW for this URI. Catching it shows a toast in place of a crash.
					try {
						_title.getContext().startActivity(intent);
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(_title.getContext(), R.string.no_browser_installed, Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					// An id of 0 counts as missing and is reported to the user, so no page is
					// opened.
					Toast.makeText(_title.getContext(), R.string.vod_id_is_null, Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
	}
}
