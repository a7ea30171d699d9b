/*
 * Exposes the SMS-alert screen's eight id-bearing views as public final fields, found in one walk
 * of the inflated root. A static id table gives each view a slot, mapBindings fills a nine-slot
 * array, and the private constructor casts each slot. Without layout variables, the inherited
 * rebind methods only set and clear one dirty bit.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_sms_alerts: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentSmsAlertsBindingImpl extends ViewDataBinding {
    /**
     * Slots 1 to 8 match the constructor's bindings[] reads, and slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.sms_alert_options, 2);
        sViewsWithIds.put(R.id.movie_name, 3);
        sViewsWithIds.put(R.id.movie_ongoing_remaining_time_text, 4);
        sViewsWithIds.put(R.id.background_image, 5);
        sViewsWithIds.put(R.id.movie_poster, 6);
        sViewsWithIds.put(R.id.confirm_group, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }

    public final android.widget.FrameLayout content;
    public final androidx.recyclerview.widget.RecyclerView smsAlertOptions;
    public final android.widget.TextView movieName;
    public final android.widget.TextView movieOngoingRemainingTimeText;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.ImageView moviePoster;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references in the layout,
     * so those views can be shown or hidden through this one field.
     */
    public final androidx.constraintlayout.widget.Group confirmGroup;
    public final android.widget.Button confirmButton;

    private long mDirtyFlags = -1L;

    public FragmentSmsAlertsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped ids, so this count rises whenever the table
        // gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentSmsAlertsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (android.widget.FrameLayout) bindings[1];
        this.smsAlertOptions = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.movieName = (android.widget.TextView) bindings[3];
        this.movieOngoingRemainingTimeText = (android.widget.TextView) bindings[4];
        this.backgroundImage = (android.widget.ImageView) bindings[5];
        this.moviePoster = (android.widget.ImageView) bindings[6];
        this.confirmGroup = (androidx.constraintlayout.widget.Group) bindings[7];
        this.confirmButton = (android.widget.Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1L and requests the first pass, which only clears it.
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
        // With zero local fields registered, no field change can arrive that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
