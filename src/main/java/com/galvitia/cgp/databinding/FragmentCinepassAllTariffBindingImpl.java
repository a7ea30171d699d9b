/*
 * Implements the tariff list binding: it takes the four views from the inflated layout, wires the
 * subscribe button to the view model through a click callback, and puts the view model's cinepass
 * adapter on the recycler view. Changes are tracked as bits in mDirtyFlags, with 0x1 set when the
 * view model is replaced and 0x2 set by invalidateAll; executeBindings takes and clears the flags
 * under the lock and applies only the updates those bits call for. The view model is read when a
 * click arrives, not when the listener is attached.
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

import app.ui.adapter.CinepassListAdapter;

import bindings.NavigationClickListener;

import callback.ClickCallbackListener;

import listeners.ClickCallbackHandler;

import net.cytenix.Pathe2.R;

public class FragmentCinepassAllTariffBindingImpl extends FragmentCinepassAllTariffBinding implements ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cinepass_des has an id but no expression, so it is registered here to get slot 3 of the
        // array mapBindings fills.
        sViewsWithIds.put(R.id.cinepass_des, 3);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentCinepassAllTariffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root layout, 1 the recycler view, 2 the subscribe
        // button, 3 the description text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCinepassAllTariffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.buttonSubscribeCinepass.setTag(null);
        this.constraintLayoutEcardfragment.setTag(null);
        this.recyclerviewCinepass.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; executeBindings tests the mask 0x3, so
                // a full refresh also redoes the view-model work.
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
        // 16 is the variable id for viewModelTariffList; any other id leaves the binding unchanged
        // and returns false.
        if (16 == variableId) {
            setViewModelTariffList((TariffListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelTariffList(@Nullable TariffListViewModel ViewModelTariffList) {
        this.mViewModelTariffList = ViewModelTariffList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        TariffListViewModel viewModelTariffList = mViewModelTariffList;
        CinepassListAdapter viewModelTariffListGetCinepassListAdapter = null;

        // Example: a view model set right after construction gives flags 0x2|0x1 = 0x3, so the
        // adapter is read, the listener attached and the adapter applied; a later
        // setViewModelTariffList alone gives 0x1, so only the adapter is refreshed. With a null
        // view model the adapter stays null and null is passed on.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModelTariffList != null) {
                    // read viewModelTariffList.getCinepassListAdapter()
                    viewModelTariffListGetCinepassListAdapter = viewModelTariffList.getCinepassListAdapter();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only on a full refresh, since the listener reads mViewModelTariffList at click time
            // and a new view model needs no new listener.
            this.buttonSubscribeCinepass.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            NavigationClickListener.setRecyclerAdapter(this.recyclerviewCinepass, viewModelTariffListGetCinepassListAdapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModelTariffList
        TariffListViewModel viewModelTariffList = mViewModelTariffList;
        // viewModelTariffList != null
        boolean viewModelTariffListJavaLangObjectNull = false;

        viewModelTariffListJavaLangObjectNull = (viewModelTariffList) != (null);
        // With no view model set, the click is ignored.
        if (viewModelTariffListJavaLangObjectNull) {

            viewModelTariffList.onSubscribeCinepassClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelTariffList
        flag 1 (0x2L): null
    flag mapping end*/
}
