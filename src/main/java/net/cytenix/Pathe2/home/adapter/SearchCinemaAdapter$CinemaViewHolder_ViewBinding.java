/*
 * Connects the cinema row holder's title field to a view found by id when constructed, and clears
 * it on unbind; construction must come first and unbind can succeed only once.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

/**
 * Binds CinemaViewHolder's title from item_search_text.
 */
public class SearchCinemaAdapter$CinemaViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the bindings as cleared.
   */
  private Object target;

  public SearchCinemaAdapter$CinemaViewHolder_ViewBinding(
      SearchCinemaAdapter.CinemaViewHolder target, View source) {
    this.target = target;

    // Throws when the row has no view with this id or the view is not a TextView.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Object target = this.target;
    // Clearing target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    SearchCinemaAdapter.CinemaViewHolder _target = (SearchCinemaAdapter.CinemaViewHolder) target;

    _target._title = null;
  }
}
