/*
 * Maps view_notation_context into an eight-slot array and fills the base class's fields from it.
 * Slot 0 is the root, slots 1 to 4 are the included bindings and slots 5 to 7 are views found by
 * id. It has no variables or observed fields, so its own dirty state is a single bit that only
 * marks a pending pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also forward to the four included bindings.
 */
package com.galvitia.cgp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.cytenix.Pathe2.R;

/**
 * Holds the included title bar and emotion buttons as their own bindings and runs their pending
 * bindings with its own. The other views are found by id and have no expression.
 */
public class ViewNotationContextBindingImpl extends ViewNotationContextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts are direct children of the root (slot 0), in this order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot numbers pair with the names: slot 1 is the title bar and slots 2, 3 and 4 are the
        // emotion buttons, matching the constructor's casts of bindings[1] to bindings[4].
        sIncludes.setIncludes(0,
            new String[] {"view_commons_optins_top", "view_commons_optins_notation", "view_commons_optins_notation", "view_commons_optins_notation"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.view_commons_optins_top,
                R.layout.view_commons_optins_notation,
                R.layout.view_commons_optins_notation,
                R.layout.view_commons_optins_notation});
        // Views with ids but no include get slots 5 to 7; the 8 passed to mapBindings must exceed
        // the highest slot, 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dismiss_notation_button, 5);
        sViewsWithIds.put(R.id.progress_bar_film_number, 6);
        sViewsWithIds.put(R.id.recylerlabel_movie_notation, 7);
    }

    public ViewNotationContextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree, fills the array by slot and creates the included
        // bindings; it runs as an argument of this(...) because nothing may run before the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewNotationContextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ: slots 2, 3 and 4 become disappointed, liked and
        // loved, and the root in slot 0 becomes rootNotationLayout.
        super(bindingComponent, root, 0
            , (ViewCommonsOptinsNotationBinding) bindings[2]
            , (ViewCommonsOptinsNotationBinding) bindings[3]
            , (ViewCommonsOptinsNotationBinding) bindings[4]
            , (bindings[5] != null) ? ViewCommonsBottomButtonBinding.bind((View) bindings[5]) : null
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ViewCommonsOptinsTopBinding) bindings[1]
            );
        // Each included binding is linked to this one as its container.
        setContainedBinding(this.buttonNotationDisappointed);
        setContainedBinding(this.buttonNotationLiked);
        setContainedBinding(this.buttonNotationLoved);
        // Clears the layout tag on the root; setRootTag then stores this binding on root so a
        // later bind(view) can find it.
        this.rootNotationLayout.setTag(null);
        setContainedBinding(this.viewCommonsOptinsTop);
        setRootTag(root);
        // Marks everything dirty, so the first pass also runs the nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any non-zero value means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // The included bindings are marked dirty too, so the next pass refreshes them along with
        // this one.
        viewCommonsOptinsTop.invalidateAll();
        buttonNotationDisappointed.invalidateAll();
        buttonNotationLiked.invalidateAll();
        buttonNotationLoved.invalidateAll();
        // Schedules the pass instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With nothing of its own pending, the answer comes from the nested bindings, stopping at
        // the first one that reports true.
        return viewCommonsOptinsTop.hasPendingBindings()
            || buttonNotationDisappointed.hasPendingBindings()
            || buttonNotationLiked.hasPendingBindings()
            || buttonNotationLoved.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so every id is refused with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested bindings observe with the same lifecycle.
        viewCommonsOptinsTop.setLifecycleOwner(lifecycleOwner);
        buttonNotationDisappointed.setLifecycleOwner(lifecycleOwner);
        buttonNotationLiked.setLifecycleOwner(lifecycleOwner);
        buttonNotationLoved.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the count passed up is 0), so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested work, so a change made during it sets them again
            // and is not lost.
            mDirtyFlags = 0;
        }
        // Only the nested bindings have work; this layout has no expression of its own.
        executeBindingsOn(viewCommonsOptinsTop);
        executeBindingsOn(buttonNotationDisappointed);
        executeBindingsOn(buttonNotationLiked);
        executeBindingsOn(buttonNotationLoved);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
