/*
 * Looks up four views of the quick-button layout, plfImax, plfDolby, plf4dx and plfScreenx, once
 * at construction, and binds no data to them. mapBindings fills a five-slot array from the root.
 * The private constructor casts slots 1 to 4 into final fields, then links the binding to the root
 * and marks it dirty so that a rebind pass runs.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_plf_quickbutton: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentPlfQuickbuttonBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.plf_imax, 1);
        sViewsWithIds.put(R.id.plf_dolby, 2);
        sViewsWithIds.put(R.id.plf_4dx, 3);
        sViewsWithIds.put(R.id.plf_screenx, 4);
    }

    /**
     * All four are typed as plain View, so the casts below hold for any view class the layout uses
     * for them.
     */
    public final android.view.View plfImax;
    public final android.view.View plfDolby;
    public final android.view.View plf4dx;
    public final android.view.View plfScreenx;

    private long mDirtyFlags = -1L;

    public ComponentPlfQuickbuttonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is root slot 0 plus the four slots mapped above, 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ComponentPlfQuickbuttonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.plfImax = (android.view.View) bindings[1];
        this.plfDolby = (android.view.View) bindings[2];
        this.plf4dx = (android.view.View) bindings[3];
        this.plfScreenx = (android.view.View) bindings[4];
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; with no bound expressions, there is nothing to write to the
            // four views.
            mDirtyFlags = 0;
        }
    }
}
