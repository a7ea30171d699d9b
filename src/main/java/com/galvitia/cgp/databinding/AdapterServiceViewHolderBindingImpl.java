/*
 * Data binding for the services list item: it moves the view model's service list adapter onto the
 * RecyclerView whenever the model is set or everything is invalidated. The constructor maps the
 * views into three slots and clears their binding tags. invalidateAll then marks the binding
 * dirty. setViewModelServices stores the model and sets a dirty bit, and executeBindings consumes
 * the bits under a lock and pushes the adapter. Only variable id 15 is accepted, and no observable
 * fields are watched.
 */
package com.galvitia.cgp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitia.cgp.viewmodel.TariffListViewModel;

import bindings.NavigationClickListener;

import net.cytenix.Pathe2.R;

/**
 * Hands the services adapter of the view model to the list. The title is found by id and has no
 * expression.
 */
public class AdapterServiceViewHolderBindingImpl extends AdapterServiceViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title's id to slot 2 so mapBindings stores it there. The root and the list fill
        // slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_service_title, 2);
    }

    public AdapterServiceViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterServiceViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange never having a field to
        // observe.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that the layout used for binding, so these views carry no leftover tag.
        this.layoutGift.setTag(null);
        this.recyclerViewServices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0x2 alone. A later
                // setViewModelServices ORs in 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags. Right after construction this holds,
            // because invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is handled. Any other id returns false and changes nothing.
        if (15 == variableId) {
            setViewModelServices((TariffListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelServices(@Nullable TariffListViewModel ViewModelServices) {
        this.mViewModelServices = ViewModelServices;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a set made during a
            // rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them in one locked step, so bits set afterwards wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TariffListViewModel viewModelServices = mViewModelServices;
        RecyclerView.Adapter<?> viewModelServicesServiceListAdapter = null;

        // Either bit causes a rebind. For example, with flags 0x2 after invalidateAll, 0x2 & 0x3
        // is nonzero, so the adapter is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the adapter stays null, and null is still passed on below.
                if (viewModelServices != null) {
                    // read viewModelServices.getServiceListAdapter()
                    viewModelServicesServiceListAdapter = viewModelServices.getServiceListAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Hands the adapter, possibly null, to NavigationClickListener.setRecyclerAdapter for
            // the services list.
            NavigationClickListener.setRecyclerAdapter(this.recyclerViewServices, viewModelServicesServiceListAdapter);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelServices
        flag 1 (0x2L): null
    flag mapping end*/
}
