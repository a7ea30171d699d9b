/*
 * Connects a SearchListComponent to its row layout: the constructor finds the title text view and
 * the recycler view by id and stores them in the component's fields. unbind clears those fields
 * again.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class SearchListComponent_ViewBinding implements Unbinder {
  private SearchListComponent target;

  public SearchListComponent_ViewBinding(SearchListComponent target, View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchListComponent target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._recyclerView = null;
  }
}
