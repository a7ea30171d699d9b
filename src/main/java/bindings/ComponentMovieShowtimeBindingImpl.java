/*
 * Looks up the recycler view, the title text and the title holder view of the movie showtime
 * layout once, at construction, and binds no data. mapBindings fills a four-slot array from the
 * root. The private constructor casts slots 1 to 3 into final fields, then clears the root's plain
 * tag, links the binding to the root and marks it dirty.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_movie_showtime: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentMovieShowtimeBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleHolder, 3);
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView title;
    public final android.view.View titleHolder;

    private long mDirtyFlags = -1L;

    public ComponentMovieShowtimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is slot 0 for the root plus the three id slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ComponentMovieShowtimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.titleHolder = (android.view.View) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return false;
    }

    /**
     * No fields are observed, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so running the bindings just clears the flag set by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
