/*
 * Assigns ContentFragment's recycler view from a root view, failing if no view with that id and
 * type exists, and nulls it on unbind. The class is open so subclass bindings can chain to it, and
 * unbinding twice throws IllegalStateException.
 */
package net.cytenix.Pathe2.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import net.cytenix.Pathe2.R;

public class ContentFragment_ViewBinding implements Unbinder {

    private ContentFragment contentFragment;


    public ContentFragment_ViewBinding(ContentFragment contentFragment, View view) {
        this.contentFragment = contentFragment;
        contentFragment._rvSectionView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field \'_rvSectionView\'", ObservableRecyclerView.class);
    }

    @Override
    public void unbind() {
        ContentFragment contentFragment = this.contentFragment;
        if (contentFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is cleared first, which is what makes a repeated unbind throw
            // above.
            this.contentFragment = null;
            contentFragment._rvSectionView = null;
        }
    }
}
