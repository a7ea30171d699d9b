/*
 * Resolves four views by id when built, two text views, a linear layout and the checkbox inside
 * it, and keeps them as public final fields. With no variables, binding work amounts to a dirty
 * flag: invalidateAll raises it under the object lock and requests a rebind, and executeBindings
 * lowers it, so hasPendingBindings turns false once a rebind has run.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_required_warning: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentRequiredWarningBindingImpl extends ViewDataBinding {
    /**
     * Slots 1 to 4 follow the order of the put calls below; the constructor reads the same
     * indices, so changing one side alone would cast the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.warning, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.checkbox_container, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
    }

    public final android.widget.TextView warning;
    public final android.widget.TextView header;
    public final android.widget.LinearLayout checkboxContainer;
    public final android.widget.CheckBox checkbox;

    private long mDirtyFlags = -1L;

    public ComponentRequiredWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id entries at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ComponentRequiredWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.warning = (android.widget.TextView) bindings[1];
        this.header = (android.widget.TextView) bindings[2];
        this.checkboxContainer = (android.widget.LinearLayout) bindings[3];
        // A CheckBox cast on a view of another type throws ClassCastException at construction.
        this.checkbox = (android.widget.CheckBox) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind means a check of hasPendingBindings after this
            // call sees true.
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
        // Any variableId, known or not, returns false, which reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
