/*
 * Stores the FAQ row holder, fills its title field with the view found by id, and later releases
 * it on unbind.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

/**
 * Binds FaqViewHolder's title from item_search_text.
 */
public class SearchFaqAdapter$FaqViewHolder_ViewBinding implements Unbinder {
  private Object target;

  public SearchFaqAdapter$FaqViewHolder_ViewBinding(SearchFaqAdapter.FaqViewHolder target,
      View source) {
    this.target = target;

    // A missing title view, or one that is not a TextView, makes construction throw.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Object target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cast holds because target is only ever set to the constructor's holder.
    SearchFaqAdapter.FaqViewHolder _target = (SearchFaqAdapter.FaqViewHolder) target;

    _target._title = null;
  }
}
