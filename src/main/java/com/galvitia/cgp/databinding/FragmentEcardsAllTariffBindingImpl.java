/*
 * Implements the e-card tariff binding by taking the root and recycler view from the inflated
 * layout and putting the view model's adapter on the recycler view. Setting the view model sets
 * bit 0x1 in mDirtyFlags and invalidateAll sets bit 0x2; executeBindings takes and clears the
 * flags under the lock and, when either bit is set, reads the adapter and applies it. No click
 * listeners or observed fields are involved, so onFieldChange reports no change.
 */
package com.galvitia.cgp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitia.cgp.viewmodel.TariffListViewModel;

import app.ui.adapter.EcardAdapter;

import bindings.NavigationClickListener;

public class FragmentEcardsAllTariffBindingImpl extends FragmentEcardsAllTariffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentEcardsAllTariffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, 0 the root ConstraintLayout and 1 the recycler view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEcardsAllTariffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.constraintLayoutEcardfragment.setTag(null);
        this.recyclerViewEcard.setTag(null);
        setRootTag(root);
        // Queues the first bind so the recycler view gets its adapter, or null, even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id for viewModelEcards; other ids are refused with false.
        if (11 == variableId) {
            setViewModelEcards((TariffListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelEcards(@Nullable TariffListViewModel ViewModelEcards) {
        this.mViewModelEcards = ViewModelEcards;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TariffListViewModel viewModelEcards = mViewModelEcards;
        EcardAdapter ecardsAllTariffsAdapter = null;

        // Example: a new view model alone gives flags 0x1, and 0x1 & 0x3 is non-zero, so the
        // adapter is read again; with a null view model the adapter stays null and
        // setRecyclerAdapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModelEcards != null) {
                    // read viewModelEcards.getEcardsAllTariffsAdapter()
                    ecardsAllTariffsAdapter = viewModelEcards.getEcardsAllTariffsAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            NavigationClickListener.setRecyclerAdapter(this.recyclerViewEcard, ecardsAllTariffsAdapter);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelEcards
        flag 1 (0x2L): null
    flag mapping end*/
}
