/*
 * Finds eighteen views by id under root once and keeps each as a final field, among them an
 * ObservableScrollView, three RecyclerViews, a sort button and two radio buttons. The binding
 * binds no data: invalidateAll sets mDirtyFlags and requests a rebind, hasPendingBindings reads
 * the flag, and executeBindings only clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/item_schedule_button: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class ItemScheduleButtonBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.titleHolder, 3);
        sViewsWithIds.put(R.id.observableScroll, 4);
        // R.id.root is a view id inside the layout, mapped to slot 5. It is not the root view
        // passed to the constructor, which takes slot 0.
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.leftDrawerScrollView, 6);
        sViewsWithIds.put(R.id.sortButton, 7);
        sViewsWithIds.put(R.id.daysRecyclerView, 8);
        sViewsWithIds.put(R.id.scheduleRecyclerView, 9);
        sViewsWithIds.put(R.id.rightDrawerSelectedSortTextView, 10);
        sViewsWithIds.put(R.id.radio_popular, 11);
        sViewsWithIds.put(R.id.radio_time, 12);
        sViewsWithIds.put(R.id.headerTextView, 13);
        sViewsWithIds.put(R.id.rightDrawerCloseButton, 14);
        sViewsWithIds.put(R.id.text_popular, 15);
        sViewsWithIds.put(R.id.description_popular, 16);
        sViewsWithIds.put(R.id.text_time, 17);
        // The eighteen ids fill slots 1 to 18. A new id needs the next slot, a matching field and
        // cast, and a larger array size in the constructor.
        sViewsWithIds.put(R.id.description_time, 18);
    }

    public final android.widget.TextView title;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View titleHolder;
    /**
     * This field is typed as the observable-scroll library's scroll view, so the view with
     * R.id.observableScroll must be that class for the cast to succeed.
     */
    public final com.github.ksoichiro.android.observablescrollview.ObservableScrollView observableScroll;
    /**
     * This field shares its name with the constructor parameter root, and inside the constructor
     * root means the parameter.
     */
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

    public ItemScheduleButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: slot 0 for the root view and one slot per id, 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ItemScheduleButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.titleHolder = (android.view.View) bindings[3];
        this.observableScroll = (com.github.ksoichiro.android.observablescrollview.ObservableScrollView) bindings[4];
        // Assigned from slot 5, the view with R.id.root, which is distinct from the root
        // parameter.
        this.root = (android.widget.FrameLayout) bindings[5];
        this.leftDrawerScrollView = (android.view.View) bindings[6];
        this.sortButton = (android.widget.Button) bindings[7];
        this.daysRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.scheduleRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.rightDrawerSelectedSortTextView = (android.widget.TextView) bindings[10];
        this.radioPopular = (android.widget.RadioButton) bindings[11];
        this.radioTime = (android.widget.RadioButton) bindings[12];
        this.headerTextView = (android.widget.TextView) bindings[13];
        this.rightDrawerCloseButton = (android.view.View) bindings[14];
        this.textPopular = (android.view.View) bindings[15];
        this.descriptionPopular = (android.view.View) bindings[16];
        this.textTime = (android.view.View) bindings[17];
        this.descriptionTime = (android.view.View) bindings[18];
        ((View) bindings[0]).setTag(null);
        // The parameter root shadows the field, so the binding is attached to the view passed in,
        // not to the FrameLayout in this.root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that will call executeBindings.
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
        // Nothing is observed (super was given 0 fields), so this never reports a handled change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
