/*
 * Connects the special row holder's title to its layout view on construction and undoes that on
 * unbind, which can succeed at most once.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

/**
 * Binds SpecialViewHolder's title from item_search_text.
 */
public class SearchSpecialAdapter$SpecialViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private Object target;

  public SearchSpecialAdapter$SpecialViewHolder_ViewBinding(
      SearchSpecialAdapter.SpecialViewHolder target, View source) {
    this.target = target;

    // Requires a TextView with this id in the row; otherwise the lookup throws.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Object target = this.target;
    // Clearing target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cast cannot fail, since target was set from a SpecialViewHolder.
    SearchSpecialAdapter.SpecialViewHolder _target = (SearchSpecialAdapter.SpecialViewHolder) target;

    _target._title = null;
  }
}
