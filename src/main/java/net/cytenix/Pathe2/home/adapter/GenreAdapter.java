/*
 * Lists genres as checkable rows in a RecyclerView for a MovieCollectionFragment. The checked
 * genres are kept in selectedGenres, a single list shared by every row. Each check or uncheck
 * updates that list and then calls the fragment's loadMovies, which can read the selection through
 * getSelectedGenres. setGenres replaces the data and rebinds all rows. clearSelection empties the
 * selection and rebinds so every box shows unchecked. Checked state is decided by list membership,
 * so it depends on how Genre defines equality.
 */
package net.cytenix.Pathe2.home.adapter;

import javax.inject.Inject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Genre;
import net.cytenix.Pathe2.home.MovieCollectionFragment;

import org.greenrobot.eventbus.EventBus;
/**
 * Layout adapter for genres in MovieCollection
 */
public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {

    @javax.inject.Inject
    protected EventBus eventBus;

    private List<Genre> genres;
    private List<Genre> selectedGenres = new ArrayList<>();
    private final LayoutInflater inflater;
    private MovieCollectionFragment fragment;
    private Context context;

    /**
     * The fragment must be attached here, because its activity serves as the context for inflation
     * and injection.
     */
    public GenreAdapter(MovieCollectionFragment fragment) {

        context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;

        BiosApplication.Companion.fromContext(context)
                .getBiosComponent()
                .inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setGenres is called.
        return genres == null ? 0 : genres.size();
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, int position) {
        Genre genre = genres.get(position);
        holder.bind(genre);
    }

    /**
     * Returns the live list, so it reflects later toggles without another call.
     */
    public List<Genre> getSelectedGenres() {
        return selectedGenres;
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.list_item, parent, false);
        return new GenreViewHolder(rootView);
    }

    public void setGenres(List<Genre> movieGenres) {
        this.genres = movieGenres;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Clearing alone would leave checked boxes on screen, so the rebind below is needed.
        selectedGenres.clear();
        notifyDataSetChanged();
    }


    class GenreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        protected CheckBox _checkbox;

        @BindView(R.id.titleTextView)
        protected TextView _title;

        public GenreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Genre genre) {
            _title.setText(genre.getName());

            // Reset OnCheckedListener before updating Checkbox state.
            _checkbox.setOnCheckedChangeListener(null);

            // Membership is decided by Genre equals, so an equal genre from a fresh list still
            // shows as checked.
            boolean checked = selectedGenres.contains(genre);

            if (selectedGenres.size() > 0) {
                Genre firstGenre = selectedGenres.get(0);
                genre.equals(firstGenre);
            }

            _checkbox.setChecked(checked);

            // The listener is attached after setChecked, so binding a row never triggers
            // loadMovies. Only a user toggle reloads, once per change.
            _checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    selectedGenres.add(genre);
                } else {
                    selectedGenres.remove(genre);
                }
                fragment.loadMovies();
            });
        }
    }
}
