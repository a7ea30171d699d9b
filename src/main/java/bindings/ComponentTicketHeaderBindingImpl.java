/*
 * Binds six views of a layout by id: an image view, three text views, a second image view and a
 * linear layout, all kept as public final fields that callers fill in. The layout binds no data,
 * so invalidateAll and executeBindings only raise and lower a dirty flag, and hasPendingBindings
 * reports whether a rebind is still outstanding.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/component_ticket_header: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ComponentTicketHeaderBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stillImage, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.screenTextView, 3);
        sViewsWithIds.put(R.id.timeTextView, 4);
        sViewsWithIds.put(R.id.mprsRating, 5);
        sViewsWithIds.put(R.id.mprsClassifications, 6);
    }

    public final android.widget.ImageView stillImage;
    public final android.widget.TextView titleTextView;
    public final android.widget.TextView screenTextView;
    public final android.widget.TextView timeTextView;
    public final android.widget.ImageView mprsRating;
    public final android.widget.LinearLayout mprsClassifications;

    private long mDirtyFlags = -1L;

    public ComponentTicketHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root at 0 and the six id entries at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ComponentTicketHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.stillImage = (android.widget.ImageView) bindings[1];
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.screenTextView = (android.widget.TextView) bindings[3];
        this.timeTextView = (android.widget.TextView) bindings[4];
        this.mprsRating = (android.widget.ImageView) bindings[5];
        // Each cast above throws ClassCastException at construction if the layout's view for that
        // id has another type; the index must match the id table, or the wrong view is cast.
        this.mprsClassifications = (android.widget.LinearLayout) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
            // Resets the flag and writes nothing, since the layout has no variables.
            mDirtyFlags = 0;
        }
    }
}
