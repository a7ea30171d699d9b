/*
 * Binds the second onboarding layout, exposing two pointer views and a seat plan view as typed
 * fields with a dirty flag. mapBindings returns a four-slot array, and the private constructor
 * casts slots 1 to 3, hands the root to the binding and schedules a rebind. With no variables or
 * observed fields, executeBindings only clears the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_onboarding_2: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentOnboarding2BindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps pointer_1, pointer_2 and seat_plan_view to slots 1, 2 and 3; the fields are read
        // from those same indices.
        sViewsWithIds.put(R.id.pointer_1, 1);
        sViewsWithIds.put(R.id.pointer_2, 2);
        sViewsWithIds.put(R.id.seat_plan_view, 3);
    }

    public final android.view.View pointer1;
    public final android.view.View pointer2;
    public final android.view.View seatPlanView;

    private long mDirtyFlags = -1L;

    public FragmentOnboarding2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: three ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentOnboarding2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pointer1 = (android.view.View) bindings[1];
        this.pointer2 = (android.view.View) bindings[2];
        this.seatPlanView = (android.view.View) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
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
        // No observable fields exist, so false is returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
