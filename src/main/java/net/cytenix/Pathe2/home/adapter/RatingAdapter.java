/*
 * Shows a fixed set of age ratings as icons and lets the user pick one as a threshold.
 * selectedIndex holds the picked rating's ordinal, or -1 for none, and getSelectedRating turns it
 * back into a rating for the fragment. A tap stores the index, redraws all icons and reloads the
 * fragment's movies. clearSelection resets the index to -1 and redraws.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.KijkwijzerRating;
import net.cytenix.Pathe2.home.MovieCollectionFragment;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    @Inject protected EventBus eventBus;

    private List<KijkwijzerRating> ratings;
    private int selectedIndex;

    private final LayoutInflater inflater;

    private MovieCollectionFragment fragment;

    public RatingAdapter(MovieCollectionFragment fragment) {
        // The list order sets the row positions, from AGE_ALL to AGE_18.
        ratings = new ArrayList<>();
        ratings.add(KijkwijzerRating.AGE_ALL);
        ratings.add(KijkwijzerRating.AGE_6);
        ratings.add(KijkwijzerRating.AGE_9);
        ratings.add(KijkwijzerRating.AGE_12);
        ratings.add(KijkwijzerRating.AGE_14);
        ratings.add(KijkwijzerRating.AGE_16);
        ratings.add(KijkwijzerRating.AGE_18);

        // -1 means nothing is selected; getSelectedRating then returns null and every icon is
        // opaque.
        selectedIndex = -1;

        inflater = LayoutInflater.from(fragment.getActivity());
        this.fragment = fragment;
        BiosApplication.Companion.fromContext(fragment.getActivity()).getBiosComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        return ratings == null ? 0 : ratings.size();
    }

    public KijkwijzerRating getSelectedRating() {
        // The stored ordinal is used directly as a list index here.
        return selectedIndex == -1 ? null : ratings.get(selectedIndex);
    }

    @Override
    public RatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RatingViewHolder(inflater.inflate(R.layout.kijkwizer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        holder.bind(ratings.get(position));
    }

    public void clearSelection() {
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    class RatingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kijkwijzerIcon) protected ImageView _icon;
        @BindView(R.id.parentView) protected View _parentView;

        public RatingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(KijkwijzerRating rating) {
            // The enum ordinal serves as this row's index, both for the opacity comparison and
            // when it is stored on tap.
            int currentIndex = rating.ordinal();
            // Without a selection every rating is shown fully opaque
            boolean selected = selectedIndex == -1 || currentIndex <= selectedIndex;
            int icon = NetworkUtils.getAgeRatingIcon(rating);
            _icon.setImageResource(icon);
            // Example: after tapping the rating with ordinal 3, ordinals 0 to 3 render at alpha
            // 1.0 and higher ones at 0.5.
            _icon.setAlpha(selected ? 1.0f : 0.5f);
            _parentView.setOnClickListener(view -> {
                selectedIndex = currentIndex;
                // Every row is redrawn because any row's opacity can change with the new
                // threshold.
                notifyDataSetChanged();
                fragment.loadMovies();
            });
        }
    }
}
