/*
 * Binds the web fragment layout by handing its views to the FragmentWebBinding constructor instead
 * of keeping fields of its own. The public constructor maps the inflated tree into a twelve-slot
 * array by the eleven ids in sViewsWithIds, and the private constructor casts slots 1 to 11 into
 * the arguments of the superclass constructor. The dirty flag only records whether executeBindings
 * has run since the last invalidateAll.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

import databinding.FragmentWebBinding;

/**
 * Binding of layout/fragment_web: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentWebBindingImpl extends FragmentWebBinding {
    /**
     * Slot numbers that decide which argument each view becomes; R.id.webView at 6 is the second
     * WebView argument and R.id.fragment_web_webView at 1 the first.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_web_webView, 1);
        sViewsWithIds.put(R.id.fragment_web_relativeLayout, 2);
        sViewsWithIds.put(R.id.fragment_web_loadingContainer, 3);
        sViewsWithIds.put(R.id.fragment_web_toolbar, 4);
        sViewsWithIds.put(R.id.customToolbar, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.web_loading_container, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.loadingView, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    /**
     * All bits set at first, so the binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the root at slot 0 plus id slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 11, so the slot numbers in sViewsWithIds and this
        // argument list must change together; a view of the wrong class under an id makes its cast
        // throw, and a missing id passes null.
        super(bindingComponent, root, 0, (android.webkit.WebView) bindings[1], (android.widget.RelativeLayout) bindings[2], (android.view.View) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[5], (android.webkit.WebView) bindings[6], (android.widget.RelativeLayout) bindings[7], (android.view.View) bindings[8], (android.widget.TextView) bindings[9], (android.view.View) bindings[10], (androidx.appcompat.widget.Toolbar) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, then this binding is recorded against the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; requestRebind then schedules executeBindings to clear
            // it.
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
        // No observable fields are registered, so no change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, running the bindings only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
