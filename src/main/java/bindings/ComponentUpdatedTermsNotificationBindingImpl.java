/*
 * Looks up the views that carry ids in the updated-terms notification layout once, at
 * construction, and exposes them as public final fields: a text view and two buttons. The public
 * constructor has mapBindings walk the view tree into a four-slot array, and the private
 * constructor casts slots 1 to 3 into the fields. mDirtyFlags tracks whether a rebind is pending:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. None of these steps writes to the views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_updated_terms_notification: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentUpdatedTermsNotificationBindingImpl extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; numbering starts at 1
     * because slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notification_text, 1);
        sViewsWithIds.put(R.id.notification_read_confirmed, 2);
        sViewsWithIds.put(R.id.notification_read_later, 3);
    }

    public final android.widget.TextView notificationText;
    public final android.widget.Button notificationReadConfirmed;
    public final android.widget.Button notificationReadLater;

    private long mDirtyFlags = -1L;

    public ComponentUpdatedTermsNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 is the root slot plus the three ids mapped above; every index in
        // sViewsWithIds must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ComponentUpdatedTermsNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.notificationText = (android.widget.TextView) bindings[1];
        this.notificationReadConfirmed = (android.widget.Button) bindings[2];
        this.notificationReadLater = (android.widget.Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings; 0x1 is the single flag
            // this binding uses.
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
