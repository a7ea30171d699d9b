/*
 * Extends the content binding. super binds the recycler view first, then this class binds
 * bottomFragment as a required ViewGroup. unbind clears bottomFragment and then delegates to
 * super.unbind for the recycler view, so a second unbind throws IllegalStateException.
 */
package net.cytenix.Pathe2.home;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public final class HomeFragment_ViewBinding extends ContentFragment_ViewBinding {

    private HomeFragment homeFragment;


    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        super(homeFragment, view);
        this.homeFragment = homeFragment;
        homeFragment.bottomFragment = Utils.findRequiredViewAsType(view, R.id.bottom_fragment, "field \'bottomFragment\'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        HomeFragment homeFragment = this.homeFragment;
        if (homeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.homeFragment = null;
            homeFragment.bottomFragment = null;
            // Runs after this class has cleared its own state, so a repeated unbind throws in this
            // class before reaching the parent.
            super.unbind();
        }
    }
}
