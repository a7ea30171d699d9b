/*
 * Binds the main screen layout, which has no variables. Thirteen id'd views plus the root are
 * collected once and passed to ActivityMainBinding. The only state is a dirty flag that
 * invalidateAll raises and executeBindings lowers.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

import databinding.ActivityMainBinding;

/**
 * Binding of layout/activity_main: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Each id gets a fixed slot from 1 to 13; mapBindings walks the view tree once and puts each
     * matching view into its slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nav_host, 1);
        sViewsWithIds.put(R.id.skeleton_home_loading, 2);
        sViewsWithIds.put(R.id.cpg_loader, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
        sViewsWithIds.put(R.id.tab_icon, 5);
        sViewsWithIds.put(R.id.navViewPager, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.slidingTabLayout, 8);
        sViewsWithIds.put(R.id.toolbarTitle, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.root, 12);
        sViewsWithIds.put(R.id.toolbar_fader, 13);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the 13 ids above, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed on too, as a ConstraintLayout, so the layout's root must be
        // one; slots 1 to 13 follow the id table's order.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.ProgressBar) bindings[3], (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4], (android.view.View) bindings[5], (androidx.viewpager2.widget.ViewPager2) bindings[6], (android.view.View) bindings[7], (com.google.android.material.tabs.TabLayout) bindings[8], (android.widget.TextView) bindings[9], (androidx.appcompat.widget.Toolbar) bindings[10], (android.view.View) bindings[11], (android.view.View) bindings[12], (android.view.View) bindings[13]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding as the root view's tag for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is this object, as in hasPendingBindings and executeBindings, so the flag is
        // read and written under one monitor.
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
        // No observable fields are registered (0 is passed to the superclass), so no change is
        // ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
