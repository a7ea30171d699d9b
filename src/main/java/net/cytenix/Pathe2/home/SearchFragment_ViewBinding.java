/*
 * Adds the loadProgressWheel binding for SearchFragment on top of ContentFragment_ViewBinding. The
 * parent binds its views first, and unbind nulls the wheel before the parent clears its own
 * fields.
 */
package net.cytenix.Pathe2.home;

import android.view.View;

import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class SearchFragment_ViewBinding extends ContentFragment_ViewBinding {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.loadProgressWheel = Utils.findRequiredView(source, R.id.loadProgressWheel, "field 'loadProgressWheel'");
  }

  @Override
  public void unbind() {
    SearchFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.loadProgressWheel = null;

    super.unbind();
  }
}
