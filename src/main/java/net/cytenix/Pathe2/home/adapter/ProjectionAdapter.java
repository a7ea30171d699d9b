/*
 * Lists projection types as checkboxes and keeps the user's choice in selectedTypes, which the
 * fragment reads through getSelectedTypes. Each check or uncheck updates that list and asks the
 * fragment to reload movies at once. clearSelection empties the choice and redraws so every box
 * renders unchecked. The selection is held apart from the displayed list, so it survives
 * setProjectionTypes.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.ProjectionType;
import net.cytenix.Pathe2.home.MovieCollectionFragment;

import org.greenrobot.eventbus.EventBus;

public class ProjectionAdapter extends RecyclerView.Adapter<ProjectionAdapter.ProjectionViewHolder> {

    @Inject protected EventBus eventBus;

    private List<ProjectionType> projectionTypes;
    /**
     * getSelectedTypes hands out this same list. contains relies on equals, so a new list holding
     * equal types keeps their boxes checked.
     */
    private List<ProjectionType> selectedTypes = new ArrayList<>();

    private final LayoutInflater inflater;

    private MovieCollectionFragment fragment;

    public ProjectionAdapter(MovieCollectionFragment fragment) {
        inflater = LayoutInflater.from(fragment.getActivity());
        this.fragment = fragment;
        BiosApplication.Companion.fromContext(fragment.getActivity()).getBiosComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        return projectionTypes == null ? 0 : projectionTypes.size();
    }

    @Override
    public void onBindViewHolder(ProjectionViewHolder holder, int position) {
        holder.bind(projectionTypes.get(position));
    }

    public List<ProjectionType> getSelectedTypes() { return selectedTypes; }

    @Override
    public ProjectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row must contain the checkbox and titleTextView ids the holder binds.
        return new ProjectionViewHolder(inflater.inflate(R.layout.list_item, parent, false));
    }

    public void setProjectionTypes(List<ProjectionType> projectionTypes) {
        this.projectionTypes = projectionTypes;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // The list is cleared in place, so a reference obtained earlier through getSelectedTypes
        // sees it empty too.
        selectedTypes.clear();
        notifyDataSetChanged();
    }

    class ProjectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox) protected CheckBox _checkbox;
        @BindView(R.id.titleTextView) protected TextView _title;

        public ProjectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(ProjectionType projectionType) {
            _title.setText(projectionType.getName());
            boolean checked = selectedTypes.contains(projectionType);
            // The listener is detached before setChecked, so restoring a recycled row's state
            // neither fires the previous row's listener nor changes the selection or reloads
            // movies.
            _checkbox.setOnCheckedChangeListener(null);
            _checkbox.setChecked(checked);
            _checkbox.setOnCheckedChangeListener((c, isChecked) -> {
                // The listener fires only on a real state change, so a type is added on each check
                // and removed on the matching uncheck.
                if (isChecked)
                    selectedTypes.add(projectionType);
                    else
                        selectedTypes.remove(projectionType);

                fragment.loadMovies();
            });
        }
    }
}
