/*
 * Binds the vod row holder's title on construction and clears it again on unbind.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

/**
 * Binds VodViewHolder's title from item_search_text.
 */
public class SearchVodAdapter$VodViewHolder_ViewBinding implements Unbinder {
  private Object target;

  public SearchVodAdapter$VodViewHolder_ViewBinding(SearchVodAdapter.VodViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a TextView under this id, so a layout change surfaces when the
    // row is created.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Object target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    SearchVodAdapter.VodViewHolder _target = (SearchVodAdapter.VodViewHolder) target;

    // After this the holder no longer points at the title view.
    _target._title = null;
  }
}
