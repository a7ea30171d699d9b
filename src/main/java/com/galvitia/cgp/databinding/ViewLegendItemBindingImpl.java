/*
 * Shows the view model's label and number LiveData in two TextViews for the legend item. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits, re-registers observers and updates just the TextViews whose inputs
 * changed. mDirtyFlags is read and written only inside blocks synchronized on this.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galvitia.cgp.viewmodel.LegendsViewModel;

@SuppressWarnings("unchecked")
public class ViewLegendItemBindingImpl extends ViewLegendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 label LiveData changed, 0x2 number LiveData changed, 0x4 view model replaced, 0x8
     * full invalidation. Starts at -1, every bit set, until the constructor's invalidateAll sets
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewLegendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array. The private constructor
        // reads index 0 as the root, 1 as textviewNumberOne and 2 as textviewGuide1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLegendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, used as 0 for the label LiveData and 1 for the
        // number LiveData.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags on the three views are cleared, then setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        this.textviewGuide1.setTag(null);
        this.textviewNumberOne.setTag(null);
        setRootTag(root);
        // Schedules a first pass so both TextViews are set, to null text, even before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x8 alone already matches both update masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled; any other id leaves the binding unchanged and returns
        // false.
        if (12 == variableId) {
            setViewModelLegendsItem((LegendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelLegendsItem(@Nullable LegendsViewModel ViewModelLegendsItem) {
        this.mViewModelLegendsItem = ViewModelLegendsItem;
        synchronized(this) {
            // 0x4 falls in both masks 0xd and 0xe, so a new view model refreshes both TextViews
            // and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLegendsItemGetLabel((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLegendsItemGetNumber((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLegendsItemGetLabel(LiveData<String> ViewModelLegendsItemGetLabel, int fieldId) {
        // Only fieldId 0 marks the label dirty; any other field id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLegendsItemGetNumber(LiveData<String> ViewModelLegendsItemGetNumber, int fieldId) {
        // Same rule as the label handler, but sets 0x2 so only the number path reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLegendsItemGetLabelGet = null;
        java.lang.String viewModelLegendsItemGetNumberGet = null;
        LiveData<String> viewModelLegendsItemGetLabel = null;
        LegendsViewModel viewModelLegendsItem = mViewModelLegendsItem;
        LiveData<String> viewModelLegendsItemGetNumber = null;

        // 0xf is the union of all four bits. 0xd means label, view model or full invalidation; 0xe
        // means number, view model or full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelLegendsItem != null) {
                        // read viewModelLegendsItem.getLabel()
                        viewModelLegendsItemGetLabel = viewModelLegendsItem.getLabel();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always follows
                    // the current view model's label; its changes return through onFieldChange
                    // with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelLegendsItemGetLabel);


                    if (viewModelLegendsItemGetLabel != null) {
                        // read viewModelLegendsItem.getLabel().getValue()
                        viewModelLegendsItemGetLabelGet = viewModelLegendsItemGetLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelLegendsItem != null) {
                        // read viewModelLegendsItem.getNumber()
                        viewModelLegendsItemGetNumber = viewModelLegendsItem.getNumber();
                    }
                    updateLiveDataRegistration(1, viewModelLegendsItemGetNumber);


                    if (viewModelLegendsItemGetNumber != null) {
                        // read viewModelLegendsItem.getNumber().getValue()
                        viewModelLegendsItemGetNumberGet = viewModelLegendsItemGetNumber.getValue();
                    }
            }
        }
        // Example: a label update sets 0x1. 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so only
        // textviewGuide1 is written.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textviewGuide1, viewModelLegendsItemGetLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no LiveData value, the text is set to null.
            TextViewBindingAdapter.setText(this.textviewNumberOne, viewModelLegendsItemGetNumberGet);
        }
    }
}
