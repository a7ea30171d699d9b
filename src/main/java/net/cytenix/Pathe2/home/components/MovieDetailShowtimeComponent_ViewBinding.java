/*
 * Binds a showtime section's title text and list, and routes taps on the title holder to the
 * component's _onTitleClicked method. All three views are required. The holder view is kept so
 * unbind can remove its listener.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class MovieDetailShowtimeComponent_ViewBinding implements Unbinder {

    private MovieDetailShowtimeComponent target;
    private View titleHolderView;

    public MovieDetailShowtimeComponent_ViewBinding(
            final MovieDetailShowtimeComponent target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'title'", TextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);

        // This view is not stored on the component. It is looked up only to receive the click
        // handler, which is why the error text names the method.
        View view = Utils.findRequiredView(source, R.id.titleHolder,
                "method '_onTitleClicked'");

        titleHolderView = view;
        // Repeated taps in quick succession are debounced into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target._onTitleClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MovieDetailShowtimeComponent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;

        // titleHolderView is always set in the constructor, because the lookup above throws rather
        // than return null.
        titleHolderView.setOnClickListener(null);
        titleHolderView = null;
    }
}
