/*
 * Binds MovieRowComponent's views. The title and recycler view are required, while the empty-list
 * label and show-all view are optional and stay null when absent. A listener that calls
 * onShowAllClicked is attached only when show-all exists, and unbind clears the fields and that
 * listener, throwing if it is called twice.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class MovieRowComponent_ViewBinding implements Unbinder {
  private MovieRowComponent target;

  private View showAllView;

  public MovieRowComponent_ViewBinding(final MovieRowComponent target, View source) {
    this.target = target;

    View view;
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._emptyListLabel = Utils.findOptionalViewAsType(source, R.id.emptyListLabel, "field '_emptyListLabel'", TextView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    // Plain findViewById is used rather than a required lookup, so a layout without show-all
    // yields null instead of an exception.
    view = source.findViewById(R.id.showAll);
    target._showAll = view;
    if (view != null) {
      showAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onShowAllClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    MovieRowComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._emptyListLabel = null;
    target._recyclerView = null;
    target._showAll = null;

    // This mirrors the constructor, where showAllView is set only when the view was found.
    if (showAllView != null) {
      showAllView.setOnClickListener(null);
      showAllView = null;
    }
  }
}
