/*
 * Binds a BottomPopupFragment's views to its fields from a given root view, and clears them again
 * on unbind. The constructor resolves the thumb, the movie name and the description as required
 * views of a fixed type. The close button uses a plain findViewById. unbind nulls every field and
 * the held fragment, so a second call throws IllegalStateException.
 */
package net.cytenix.Pathe2.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public final class BottomPopupFragment_ViewBinding implements Unbinder {

    private BottomPopupFragment bottomPopupFragment;


    public BottomPopupFragment_ViewBinding(BottomPopupFragment bottomPopupFragment, View view) {
        this.bottomPopupFragment = bottomPopupFragment;
        bottomPopupFragment.thumb = Utils.findRequiredViewAsType(view, R.id.thumb, "field 'thumb'", ImageView.class);
        bottomPopupFragment.movieName = Utils.findRequiredViewAsType(view, R.id.movie_name, "field 'movieName'", TextView.class);
        bottomPopupFragment.bottomPopupDescription = Utils.findRequiredViewAsType(view, R.id.bottom_popup_description, "field 'bottomPopupDescription'", TextView.class);
        // Unlike the three lookups above, a missing close button leaves this field null instead of
        // failing the bind.
        bottomPopupFragment.closeButton = view.findViewById(R.id.close_button);
    }

    @Override
    public void unbind() {
        BottomPopupFragment bottomPopupFragment = this.bottomPopupFragment;
        if (bottomPopupFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.bottomPopupFragment = null;
            bottomPopupFragment.thumb = null;
            bottomPopupFragment.movieName = null;
            bottomPopupFragment.bottomPopupDescription = null;
            bottomPopupFragment.closeButton = null;
        }
    }
}
