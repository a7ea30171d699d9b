/*
 * Concrete data binding for the tariff list bottom sheet. The constructor maps 15 views into the
 * superclass fields, and one view-model variable drives all binding. setViewModelAllTariffs stores
 * it, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags under the lock, reads the three adapters from the view model and
 * hands each to its RecyclerView through NavigationClickListener.setRecyclerAdapter. Nothing
 * inside the view model is observed.
 */
package com.galvitia.cgp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
 * Hands the tariff, additional tariff and legend adapters of the view model to their lists. The
 * other views are found by id and have no expression.
 */
public class BottomsheetTariffListBindingImpl extends BottomsheetTariffListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 3 are not listed;
        // they are the root and the three lists the constructor untags below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_tariff_title, 4);
        sViewsWithIds.put(R.id.textview_tariff_des, 5);
        sViewsWithIds.put(R.id.layout_cards, 6);
        sViewsWithIds.put(R.id.textview_card_title, 7);
        sViewsWithIds.put(R.id.layout_additional_price, 8);
        sViewsWithIds.put(R.id.textview_additional_title, 9);
        sViewsWithIds.put(R.id.text_view_price_terms, 10);
        sViewsWithIds.put(R.id.layout_cinepass, 11);
        sViewsWithIds.put(R.id.textview_cinepass_title, 12);
        sViewsWithIds.put(R.id.framelayout_cinepass, 13);
        sViewsWithIds.put(R.id.framelayout_ecards, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomsheetTariffListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root, three lists and the eleven ids mapped in slots 4 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomsheetTariffListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order; for example,
        // bindings[3] comes before bindings[1]. Swapping two slots of the same type here would
        // still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewLegends.setTag(null);
        this.recyclerviewTariffs.setTag(null);
        this.recyclerviewTariffsAdditional.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending bits become just 0x2, which the 0x3
                // mask in executeBindings still accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the same id notifyPropertyChanged uses in the setter; any other id leaves the
        // binding unchanged and returns false.
        if (9 == variableId) {
            setViewModelAllTariffs((TariffListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelAllTariffs(@Nullable TariffListViewModel ViewModelAllTariffs) {
        // The field is written outside the lock; only the dirty bits are synchronized.
        this.mViewModelAllTariffs = ViewModelAllTariffs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the view model is a plain variable, so changes inside it do not
        // rebind; only calling the setter again does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter call during this pass sets fresh
            // bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TariffListViewModel viewModelAllTariffs = mViewModelAllTariffs;
        // Adapters start as null, so a null view model hands each list a null adapter.
        RecyclerView.Adapter<?> viewModelAllTariffsTariffListAdapter = null;
        RecyclerView.Adapter<?> viewModelAllTariffsTariffAdditionalListAdapter = null;
        RecyclerView.Adapter<?> viewModelAllTariffsLegendsListAdapter = null;

        // 0x3 covers both flags. For example, after the constructor and one setter call dirtyFlags
        // is 0x2 | 0x1 = 0x3, which is nonzero, so the adapters are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModelAllTariffs != null) {
                    // read viewModelAllTariffs.getTariffListAdapter()
                    viewModelAllTariffsTariffListAdapter = viewModelAllTariffs.getTariffListAdapter();
                    // read viewModelAllTariffs.getTariffAdditionalListAdapter()
                    viewModelAllTariffsTariffAdditionalListAdapter = viewModelAllTariffs.getTariffAdditionalListAdapter();
                    // read viewModelAllTariffs.getLegendsListAdapter()
                    viewModelAllTariffsLegendsListAdapter = viewModelAllTariffs.getLegendsListAdapter();
                }
        }
        // Same mask as the read above, so adapters are set exactly when they were read, null
        // included.
        if ((dirtyFlags & 0x3L) != 0) {
            NavigationClickListener.setRecyclerAdapter(this.recyclerviewTariffs, viewModelAllTariffsTariffListAdapter);
            NavigationClickListener.setRecyclerAdapter(this.recyclerviewTariffsAdditional, viewModelAllTariffsTariffAdditionalListAdapter);
            NavigationClickListener.setRecyclerAdapter(this.recyclerViewLegends, viewModelAllTariffsLegendsListAdapter);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelAllTariffs
        flag 1 (0x2L): null
    flag mapping end*/
}
