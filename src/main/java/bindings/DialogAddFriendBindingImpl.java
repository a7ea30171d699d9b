/*
 * Collects the views with ids in the add-friend dialog layout into public final fields at
 * construction: an email input, an error label, a privacy text and four views typed only as View.
 * mapBindings walks the root's tree into an eight-slot array indexed by sViewsWithIds, and the
 * private constructor casts slots 1 to 7 into the fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock, and they only set, test and clear
 * it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/dialog_add_friend: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class DialogAddFriendBindingImpl extends ViewDataBinding {
    /**
     * Indices 1 to 7 match the casts in the private constructor; changing one here means changing
     * its cast too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emailEditText, 1);
        sViewsWithIds.put(R.id.cardNumberOrEmailErrorLabel, 2);
        sViewsWithIds.put(R.id.privacyStatement, 3);
        sViewsWithIds.put(R.id.parentView, 4);
        sViewsWithIds.put(R.id.allow, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        sViewsWithIds.put(R.id.cameraImage, 7);
    }

    public final android.widget.EditText emailEditText;
    public final android.widget.TextView cardNumberOrEmailErrorLabel;
    public final android.widget.TextView privacyStatement;
    public final android.view.View parentView;
    public final android.view.View allow;
    public final android.view.View cancelButton;
    public final android.view.View cameraImage;

    private long mDirtyFlags = -1L;

    public DialogAddFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven ids; every index in sViewsWithIds has to be below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emailEditText = (android.widget.EditText) bindings[1];
        this.cardNumberOrEmailErrorLabel = (android.widget.TextView) bindings[2];
        this.privacyStatement = (android.widget.TextView) bindings[3];
        this.parentView = (android.view.View) bindings[4];
        // Typed as View, so this cast succeeds for any view class in the layout, and callers get
        // only View methods without casting further.
        this.allow = (android.view.View) bindings[5];
        this.cancelButton = (android.view.View) bindings[6];
        this.cameraImage = (android.view.View) bindings[7];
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
