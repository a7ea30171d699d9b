/*
 * Concrete binding for view_commons_optins_top. The constructor maps three views (root, title and
 * close button), stores them and requests a first rebind. setTextTitle and setVariable store the
 * title, set a dirty bit and request a rebind. executeBindings then takes and clears the bits, and
 * writes the title into the TextView whenever either the title bit or the full-rebind bit was set.
 */
package com.galvitia.cgp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.cytenix.Pathe2.R;

/**
 * Shows the textTitle variable in the title view. The close button is found by id and has no
 * expression.
 */
public class ViewCommonsOptinsTopBindingImpl extends ViewCommonsOptinsTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close button has no expression, so it is found through this id table at slot 2. The
        // title view, which is bound, takes slot 1.
        sViewsWithIds.put(R.id.button_close_optin_top, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewCommonsOptinsTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: slot 0 is the root, 1 the title and 2 the close
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCommonsOptinsTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the bound title have their tags cleared. The close button is left
        // untouched.
        this.textviewTitleOptinTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L (flag 1) forces every expression to rerun, while 0x1L is kept for title
                // changes.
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
        // Id 8 is the only variable accepted. It is also the id that setTextTitle passes to
        // notifyPropertyChanged.
        if (8 == variableId) {
            // A non-String value throws ClassCastException here.
            setTextTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextTitle(@Nullable String TextTitle) {
        this.mTextTitle = TextTitle;
        synchronized(this) {
            // Set under the lock, so a concurrent executeBindings either takes this bit or leaves
            // it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered through the Observable interface with id 8, before the
        // rebind is scheduled.
        notifyPropertyChanged(8);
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
            // Taking and clearing the bits in one locked step means a title set during this pass
            // marks a fresh bit and is bound again later.
            mDirtyFlags = 0;
        }
        String textTitle = mTextTitle;

        // 0x3L covers both flags. Example: after invalidateAll the bits are 0x2, and after
        // setTextTitle("Title") they are 0x1. Both 0x2 & 0x3 and 0x1 & 0x3 are non-zero, so the
        // text is written in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textviewTitleOptinTop, textTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
