/*
 * Shows movie search results as either poster rows or text rows, chosen once by the showPosters
 * flag. setMovies swaps the list and refreshes. Each MovieViewHolder fills the title, release date
 * and first cast member, plus a poster loaded through ImageLoader when a thumb exists. A tap opens
 * the detail screen for the movie's id.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.QuickSearchMovie;
import net.cytenix.Pathe2.detail.DetailActivity;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.ImageService.ImageFormat;
import net.cytenix.Pathe2.inject.ImageLoader;

import timber.log.Timber;

public class SearchMovieAdapter extends RecyclerView.Adapter<SearchMovieAdapter.MovieViewHolder> {

	@Inject
	protected ImageService imageUrlBuilder;

	private final LayoutInflater inflater;
	private Context context;

	private List<QuickSearchMovie> movies;
	/**
	 * Fixed for the adapter's whole life; every holder uses the same layout, because
	 * onCreateViewHolder ignores viewType.
	 */
	private boolean showPosters;

	public SearchMovieAdapter(Context context, boolean showPosters) {
		this.context = context;
		this.showPosters = showPosters;

		inflater = LayoutInflater.from(context);
		BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
	}

	@Override
	public int getItemCount() {
		return movies == null ? 0 : movies.size();
	}

	@Override
	public void onBindViewHolder(MovieViewHolder holder, int position) {
		holder.bindMovie(movies.get(position));
	}

	@Override
	public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// True picks the image row and false the text row; one holder class binds both layouts.
		int layoutId = showPosters ? R.layout.item_search_image : R.layout.item_search_text;
		View view = inflater.inflate(layoutId, parent, false);
		return new MovieViewHolder(view);
	}

	/**
	 * Keeps the given list and rebinds every row; null makes the list empty.
	 */
	public void setMovies(List<QuickSearchMovie> movies) {
		this.movies = movies;
		notifyDataSetChanged();
	}

	class MovieViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.moviePoster)
		protected ImageView _moviePoster;
		@BindView(R.id.title)
		protected TextView _title;
		@BindView(R.id.text1)
		protected TextView _releaseDate;
		@BindView(R.id.text2)
		protected TextView _firstActor;
		@BindView(R.id.parentView)
		protected View _parentView;

		public MovieViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindMovie(QuickSearchMovie movie) {
			_title.setText(movie.getName());
			_releaseDate.setText(movie.getReleaseDateFormatted());

			String thumb = movie.getThumb();
			if (thumb != null) {
				// The thumb becomes a full URL in the search poster format. The load runs at low
				// priority, caches the final resource on disk and shows the placeholder until the
				// image arrives.
				String url = imageUrlBuilder.getImageUrl(thumb, ImageFormat.SEARCH_POSTER_FORMAT);
				ImageLoader.with(context).load(url).priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
						.placeholder(R.drawable.poster_placeholder)
						.into(_moviePoster);
			} else {
				// A recycled row may still hold another movie's poster, so the loader is cleared
				// for this view and the placeholder is set directly.
				ImageLoader.with(context).clear(_moviePoster);
				_moviePoster.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.poster_placeholder));
				Timber.e("Movie poster URL missing, image will not be loaded.");
			}

			// Only the first cast entry is shown. A null or empty cast writes an empty string, so
			// a recycled row loses the old name.
			if (movie.getCast() != null && movie.getCast().size() > 0) {
				_firstActor.setText(movie.getCast().get(0).getName());
			} else {
				_firstActor.setText("");
			}

			// One listener is built per bind and captures this movie. Id 0 stands for no id, and
			// the tap is then ignored.
			View.OnClickListener clickListener = v -> {
				if (movie.getId() != 0) {
					DetailActivity.startMovieById(v.getContext(), movie.getId());
				}
			};
			// _parentView is optional; fall back to the title when it is missing
			if (_parentView != null) {
				_parentView.setOnClickListener(clickListener);
			} else {
				_title.setOnClickListener(clickListener);
			}
		}
	}
}
