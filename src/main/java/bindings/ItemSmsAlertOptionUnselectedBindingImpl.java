/*
 * Gives typed fields for the four views with an id in item_sms_alert_option_unselected.
 * mapBindings fills a 5-slot array and the private constructor casts slots 1 to 4. The ids and
 * slots are the same as in ItemSmsAlertOptionSelectedBindingImpl, so both layouts must keep these
 * views at matching types. The flag methods only set, report and clear a pending rebind.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_sms_alert_option_unselected: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemSmsAlertOptionUnselectedBindingImpl extends ViewDataBinding {
    /**
     * Each slot number must match a bindings[n] cast; slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sms_alert_option_clear, 1);
        sViewsWithIds.put(R.id.sms_alert_option_icon, 2);
        sViewsWithIds.put(R.id.sms_alert_option_title, 3);
        sViewsWithIds.put(R.id.sms_alert_option_add, 4);
    }

    public final android.widget.ImageView smsAlertOptionClear;
    public final android.widget.ImageView smsAlertOptionIcon;
    public final android.widget.TextView smsAlertOptionTitle;
    public final android.view.View smsAlertOptionAdd;

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemSmsAlertOptionUnselectedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 is four mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSmsAlertOptionUnselectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A missing view leaves null here; a view of another type throws ClassCastException.
        this.smsAlertOptionClear = (android.widget.ImageView) bindings[1];
        this.smsAlertOptionIcon = (android.widget.ImageView) bindings[2];
        this.smsAlertOptionTitle = (android.widget.TextView) bindings[3];
        this.smsAlertOptionAdd = (android.view.View) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view; requires slot 0 to be the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout.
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
        // Returns false for any variableId, since the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so the pass resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
