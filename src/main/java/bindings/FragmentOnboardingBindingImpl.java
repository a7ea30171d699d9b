/*
 * Holds direct references to the six id-bearing views of the onboarding layout, found once by
 * walking the inflated tree. A static id-to-slot table drives mapBindings, and the private
 * constructor casts each slot into a public final field. The dirty-flag methods keep
 * ViewDataBinding's rebind cycle running even though there are no variables or expressions to
 * bind, so nothing here changes the views after construction.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_onboarding: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentOnboardingBindingImpl extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots start at 1, and
     * slot 0 is left for the tagged root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.slides_pager, 4);
        sViewsWithIds.put(R.id.arrowHolder, 5);
        sViewsWithIds.put(R.id.nextButton, 6);
    }

    public final me.relex.circleindicator.CircleIndicator indicator;
    public final android.widget.TextView title;
    public final android.widget.TextView description;
    public final androidx.viewpager.widget.ViewPager slidesPager;
    public final android.view.View arrowHolder;
    public final android.view.View nextButton;

    private long mDirtyFlags = -1L;

    public FragmentOnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size, the root's slot plus the six ids above; null means no included
        // layouts get child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view whose class differs from the cast throws ClassCastException here, and an id
        // missing from the inflated layout leaves its field null.
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.description = (android.widget.TextView) bindings[3];
        this.slidesPager = (androidx.viewpager.widget.ViewPager) bindings[4];
        this.arrowHolder = (android.view.View) bindings[5];
        this.nextButton = (android.view.View) bindings[6];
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
            mDirtyFlags = 0;
        }
    }
}
