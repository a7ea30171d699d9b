/*
 * Maps the cinema header layout's image view and two text views into public fields. It tracks one
 * dirty bit that is raised on construction and dropped by executeBindings, which touches no views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_cinema_header: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentCinemaHeaderBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 line up with the three casts in the private constructor.
        sViewsWithIds.put(R.id.theaterImageView, 1);
        sViewsWithIds.put(R.id.theaterName, 2);
        sViewsWithIds.put(R.id.cityName, 3);
    }

    public final android.widget.ImageView theaterImageView;
    public final android.widget.TextView theaterName;
    public final android.widget.TextView cityName;

    private long mDirtyFlags = -1L;

    public ComponentCinemaHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: bindings[0] plus theaterImageView, theaterName and cityName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ComponentCinemaHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the layout defines theaterImageView as something other than
        // an ImageView.
        this.theaterImageView = (android.widget.ImageView) bindings[1];
        this.theaterName = (android.widget.TextView) bindings[2];
        this.cityName = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly one bit is used. The value is only compared with 0, so any non-zero value
            // would mean a pending rebind.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or expressions there is nothing to set on views, so the pass
            // consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
