/*
 * Shows cast search results in a RecyclerView. setCasts swaps the list and refreshes,
 * onCreateViewHolder inflates the image row, and onBindViewHolder hands one QuickSearchCast to its
 * ActorViewHolder. The holder fills the name, birth date, nationality and poster, and opens the
 * detail screen on tap. Injection must happen in the constructor before any binding, because
 * bindCast reads imageUrlBuilder.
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
import net.cytenix.Pathe2.data.entity.QuickSearchCast;
import net.cytenix.Pathe2.detail.DetailActivity;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.ImageService.ImageFormat;
import net.cytenix.Pathe2.inject.ImageLoader;

import timber.log.Timber;

public class SearchCastAdapter extends RecyclerView.Adapter<SearchCastAdapter.ActorViewHolder> {

	/**
	 * Set by the inject call in the constructor and null before it.
	 */
	@Inject
	protected ImageService imageUrlBuilder;

	private final LayoutInflater inflater;
	/**
	 * Used for image loading and the placeholder drawable inside the inner holder class, which
	 * reaches it through the outer instance.
	 */
	private Context context;

	private List<QuickSearchCast> casts;

	public SearchCastAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
	}

	@Override
	public int getItemCount() {
		// A null list, the state before setCasts is first called, counts as zero rows.
		return casts == null ? 0 : casts.size();
	}

	@Override
	public void onBindViewHolder(ActorViewHolder holder, int position) {
		holder.bindCast(casts.get(position));
	}

	@Override
	public ActorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View contactView = inflater.inflate(R.layout.item_search_image, parent, false);
		return new ActorViewHolder(contactView);
	}

	/**
	 * Stores the caller's list by reference and rebinds every visible row; passing null empties
	 * the view.
	 */
	public void setCasts(List<QuickSearchCast> casts) {
		this.casts = casts;
		notifyDataSetChanged();
	}

	/**
	 * Non-static so that bindCast can use the adapter's context and imageUrlBuilder.
	 */
	class ActorViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.moviePoster)
		protected ImageView _moviePoster;
		@BindView(R.id.title)
		protected TextView _title;
		@BindView(R.id.text1)
		protected TextView _birthDate;
		@BindView(R.id.text2)
		protected TextView _nationality;
		@BindView(R.id.parentView)
		protected View _parentView;

		public ActorViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindCast(QuickSearchCast cast) {
			_title.setText(cast.getName());
			_birthDate.setText(cast.getBirthDateFormatted());

			String thumb = cast.getThumb();
			if (thumb != null) {
				String url = imageUrlBuilder.getImageUrl(thumb, ImageFormat.SEARCH_POSTER_FORMAT);
				ImageLoader.with(context).load(url).priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
						.placeholder(R.drawable.poster_placeholder)
						.into(_moviePoster);
			} else {
				// A recycled row may still show another actor's poster, so the loader is cleared
				// for this view before the placeholder is set by hand.
				ImageLoader.with(context).clear(_moviePoster);
				_moviePoster.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.poster_placeholder));
				Timber.e("Movie poster URL missing, image will not be loaded.");
			}

			_nationality.setText(cast.getNationality() != null ? cast.getNationality(): "");
			// The listener captures this row's cast. An id of 0 counts as no id, and the tap then
			// does nothing.
			_parentView.setOnClickListener(v -> {
				if (cast.getId() != 0) {
					DetailActivity.startMovieById(v.getContext(), cast.getId());
				}
			});
		}
	}
}
