/*
 * Binds the carousel layout's pager and circle indicator into public fields typed to their library
 * classes. A dirty flag is set on construction and cleared by the first binding pass.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_carousel: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentCarouselBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 and 2 are the array slots the constructor casts into carouselItems and
        // indicator.
        sViewsWithIds.put(R.id.carouselItems, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    public final net.cytenix.Pathe2.util.AutoScrollViewPager carouselItems;
    public final me.relex.circleindicator.CircleIndicator indicator;

    private long mDirtyFlags = -1L;

    public ComponentCarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 and the two id'd views. An index at or above 3 in sViewsWithIds
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ComponentCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the layout's carouselItems view is not an
        // AutoScrollViewPager.
        this.carouselItems = (net.cytenix.Pathe2.util.AutoScrollViewPager) bindings[1];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[2];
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
        // false tells the caller the variable id was not taken, so setting any variable has no
        // effect on the views.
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
