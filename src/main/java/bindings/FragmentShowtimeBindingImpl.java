/*
 * Resolves the showtime screen's 15 id-bearing views into public final fields in one walk of the
 * inflated tree; they include two RecyclerViews, a sort button, two radio buttons and an
 * observable scroll view. The id table gives each view a slot, mapBindings fills a 16-slot array,
 * and the private constructor casts the slots into fields. No variables exist, so the inherited
 * rebind cycle only toggles the dirty flag, and each view's content is left to the holder.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_showtime: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentShowtimeBindingImpl extends ViewDataBinding {
    /**
     * Slots 1 to 15 mirror the bindings[] reads below, and slot 0 stays free for the root. A new
     * id would take slot 16 and raise the count passed to mapBindings to 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.observableScroll, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.leftDrawerScrollView, 3);
        sViewsWithIds.put(R.id.sortButton, 4);
        sViewsWithIds.put(R.id.daysRecyclerView, 5);
        sViewsWithIds.put(R.id.scheduleRecyclerView, 6);
        sViewsWithIds.put(R.id.rightDrawerSelectedSortTextView, 7);
        sViewsWithIds.put(R.id.radio_popular, 8);
        sViewsWithIds.put(R.id.radio_time, 9);
        sViewsWithIds.put(R.id.headerTextView, 10);
        sViewsWithIds.put(R.id.rightDrawerCloseButton, 11);
        sViewsWithIds.put(R.id.text_popular, 12);
        sViewsWithIds.put(R.id.description_popular, 13);
        sViewsWithIds.put(R.id.text_time, 14);
        sViewsWithIds.put(R.id.description_time, 15);
    }

    public final com.github.ksoichiro.android.observablescrollview.ObservableScrollView observableScroll;
    public final android.widget.FrameLayout root;
    public final android.view.View leftDrawerScrollView;
    public final android.widget.Button sortButton;
    public final androidx.recyclerview.widget.RecyclerView daysRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView scheduleRecyclerView;
    public final android.widget.TextView rightDrawerSelectedSortTextView;
    public final android.widget.RadioButton radioPopular;
    public final android.widget.RadioButton radioTime;
    public final android.widget.TextView headerTextView;
    public final android.view.View rightDrawerCloseButton;
    public final android.view.View textPopular;
    public final android.view.View descriptionPopular;
    public final android.view.View textTime;
    public final android.view.View descriptionTime;

    private long mDirtyFlags = -1L;

    public FragmentShowtimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: slot 0 for the root plus ids 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentShowtimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts to library and widget types (ObservableScrollView, RecyclerView, RadioButton)
        // are checked against the inflated views here. A view of another class throws
        // ClassCastException, and a missing id leaves its field null.
        this.observableScroll = (com.github.ksoichiro.android.observablescrollview.ObservableScrollView) bindings[1];
        this.root = (android.widget.FrameLayout) bindings[2];
        this.leftDrawerScrollView = (android.view.View) bindings[3];
        this.sortButton = (android.widget.Button) bindings[4];
        this.daysRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.scheduleRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.rightDrawerSelectedSortTextView = (android.widget.TextView) bindings[7];
        this.radioPopular = (android.widget.RadioButton) bindings[8];
        this.radioTime = (android.widget.RadioButton) bindings[9];
        this.headerTextView = (android.widget.TextView) bindings[10];
        this.rightDrawerCloseButton = (android.view.View) bindings[11];
        this.textPopular = (android.view.View) bindings[12];
        this.descriptionPopular = (android.view.View) bindings[13];
        this.textTime = (android.view.View) bindings[14];
        this.descriptionTime = (android.view.View) bindings[15];
        ((View) bindings[0]).setTag(null);
        // Here root is the constructor parameter, which shadows the field of the same name
        // assigned from slot 2 above, so the tag goes on the view passed in and not on that
        // FrameLayout.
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
            // Stays true until the scheduled executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so any variable is reported as not taken.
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
