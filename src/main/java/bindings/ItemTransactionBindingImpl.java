/*
 * Holds typed references to the nine views with ids in item_transaction, among them a FlowLayout
 * from org.apmem.tools for the labels and a RatingBar. The public constructor maps the root with
 * mapBindings, and the private one casts each slot into its field, then tags the root and requests
 * a rebind. No variables or observed fields exist, so a rebind does nothing but reset the dirty
 * flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_transaction: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemTransactionBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.moviePoster, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.labelsLayout, 3);
        sViewsWithIds.put(R.id.cinema, 4);
        sViewsWithIds.put(R.id.sessionDate, 5);
        sViewsWithIds.put(R.id.ratingLabel, 6);
        sViewsWithIds.put(R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.parentView, 8);
        sViewsWithIds.put(R.id.delete_icon, 9);
    }

    public final android.widget.ImageView moviePoster;
    public final android.widget.TextView title;
    public final org.apmem.tools.layouts.FlowLayout labelsLayout;
    public final android.widget.TextView cinema;
    public final android.widget.TextView sessionDate;
    public final android.widget.TextView ratingLabel;
    public final android.widget.RatingBar ratingBar;
    public final android.view.View parentView;
    public final android.view.View deleteIcon;

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1 at once.
     */
    private long mDirtyFlags = -1L;

    public ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 10 is the nine mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.moviePoster = (android.widget.ImageView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.labelsLayout = (org.apmem.tools.layouts.FlowLayout) bindings[3];
        this.cinema = (android.widget.TextView) bindings[4];
        this.sessionDate = (android.widget.TextView) bindings[5];
        this.ratingLabel = (android.widget.TextView) bindings[6];
        this.ratingBar = (android.widget.RatingBar) bindings[7];
        this.parentView = (android.view.View) bindings[8];
        this.deleteIcon = (android.view.View) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view after the layout tag on slot 0 has been cleared, so
        // the root can later be mapped back to this binding.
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
        // Reads under the same lock that invalidateAll and executeBindings write with, since the
        // rebind may run on the UI thread while the caller is on another thread.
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
