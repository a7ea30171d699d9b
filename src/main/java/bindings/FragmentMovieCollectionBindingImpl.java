/*
 * Binds the movie-collection layout: a main ObservableRecyclerView, a DrawerLayout with a left
 * drawer, and three filter groups (projection versions, genres, rating), each with a label, a
 * RecyclerView and a delete control. mapBindings fills a thirteen-slot array from the root view.
 * The private constructor casts slots 1 to 12 into the final fields in sViewsWithIds order, links
 * the binding to the root and marks it dirty. Because the layout has no variables or observed
 * fields, executeBindings only clears the dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_movie_collection: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentMovieCollectionBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.projectionVersionsLabel, 2);
        sViewsWithIds.put(R.id.projectionRecyclerView, 3);
        sViewsWithIds.put(R.id.genresLabel, 4);
        sViewsWithIds.put(R.id.genresRecyclerView, 5);
        sViewsWithIds.put(R.id.ratingLabel, 6);
        sViewsWithIds.put(R.id.ratingRecyclerView, 7);
        sViewsWithIds.put(R.id.drawerLayout, 8);
        sViewsWithIds.put(R.id.leftDrawer, 9);
        sViewsWithIds.put(R.id.deleteProjections, 10);
        sViewsWithIds.put(R.id.deleteGenres, 11);
        sViewsWithIds.put(R.id.deleteRating, 12);
    }

    public final com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView recyclerView;
    public final android.widget.TextView projectionVersionsLabel;
    public final androidx.recyclerview.widget.RecyclerView projectionRecyclerView;
    public final android.widget.TextView genresLabel;
    public final androidx.recyclerview.widget.RecyclerView genresRecyclerView;
    public final android.widget.TextView ratingLabel;
    public final androidx.recyclerview.widget.RecyclerView ratingRecyclerView;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.view.View leftDrawer;
    public final android.view.View deleteProjections;
    public final android.view.View deleteGenres;
    public final android.view.View deleteRating;

    private long mDirtyFlags = -1L;

    public FragmentMovieCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the twelve ids in sViewsWithIds use slots 1 to 12, and slot 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentMovieCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable local fields, matching the onFieldChange that always
        // returns false.
        super(bindingComponent, root, 0);
        this.recyclerView = (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[1];
        this.projectionVersionsLabel = (android.widget.TextView) bindings[2];
        this.projectionRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.genresLabel = (android.widget.TextView) bindings[4];
        this.genresRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.ratingLabel = (android.widget.TextView) bindings[6];
        this.ratingRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) bindings[8];
        this.leftDrawer = (android.view.View) bindings[9];
        this.deleteProjections = (android.view.View) bindings[10];
        this.deleteGenres = (android.view.View) bindings[11];
        this.deleteRating = (android.view.View) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False signals that no variable id, whatever its value, is accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to zero is the only work, as no view properties are bound.
            mDirtyFlags = 0;
        }
    }
}
