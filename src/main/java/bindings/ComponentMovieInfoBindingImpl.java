/*
 * Looks up six text views of the movie info layout once, at construction, and binds no data to
 * them: an intro, a more-info button, genre and versions labels, and their values. mapBindings
 * fills a seven-slot array from the root, and the private constructor casts slots 1 to 6 into
 * final fields. After that, mDirtyFlags only tracks whether a rebind is pending.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_movie_info: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentMovieInfoBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.intro, 1);
        sViewsWithIds.put(R.id.moreInfoButton, 2);
        sViewsWithIds.put(R.id.genreLabel, 3);
        sViewsWithIds.put(R.id.genres, 4);
        sViewsWithIds.put(R.id.versionsLabel, 5);
        sViewsWithIds.put(R.id.versions, 6);
    }

    public final android.widget.TextView intro;
    public final android.widget.TextView moreInfoButton;
    public final android.widget.TextView genreLabel;
    public final android.widget.TextView genres;
    public final android.widget.TextView versionsLabel;
    public final android.widget.TextView versions;

    private long mDirtyFlags = -1L;

    public ComponentMovieInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is slot 0 for the root plus the six slots mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ComponentMovieInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.intro = (android.widget.TextView) bindings[1];
        this.moreInfoButton = (android.widget.TextView) bindings[2];
        this.genreLabel = (android.widget.TextView) bindings[3];
        this.genres = (android.widget.TextView) bindings[4];
        this.versionsLabel = (android.widget.TextView) bindings[5];
        this.versions = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind.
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
        // false tells the caller that no variable with this id exists, whatever variableId is
        // passed; the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super call passed 0), so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
