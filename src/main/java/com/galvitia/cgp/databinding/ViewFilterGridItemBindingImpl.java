/*
 * Concrete binding for the filter grid item layout: it maps the root and the single text view into
 * slots, tracks pending work in a dirty-flag word, and answers the data-binding variable protocol
 * for the PriceViewModel. Setting the view model only stores it, and executeBindings only clears
 * the flags, so no view is updated from the view model here. The constructor maps the views, tags
 * the root, then calls invalidateAll so a rebind is requested at once.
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

import com.galvitia.cgp.viewmodel.PriceViewModel;

import net.cytenix.Pathe2.R;

public class ViewFilterGridItemBindingImpl extends ViewFilterGridItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps textview_filter to slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_filter, 1);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewFilterGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a two-slot array: index 0 is the root
        // layout and index 1 the text view registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewFilterGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's existing tag; setRootTag then records this binding on the root so
        // later bind calls on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 0x2, so any pending state is reduced to that one bit
                // before requestRebind schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts as pending; the lock keeps the read consistent with
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is handled and is routed to setViewModelPriceItem; any other id
        // returns false so the caller knows it was not set.
        if (13 == variableId) {
            setViewModelPriceItem((PriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelPriceItem(@Nullable PriceViewModel ViewModelPriceItem) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so the change
        // reaches no view.
        this.mViewModelPriceItem = ViewModelPriceItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked observable fields there is nothing to react to, so this always reports
        // no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags under the lock without writing to any view, which ends the pending
            // state started by the constructor or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
