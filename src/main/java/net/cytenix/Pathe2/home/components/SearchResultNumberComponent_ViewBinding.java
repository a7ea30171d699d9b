/*
 * Finds the title text view in a SearchResultNumberComponent's row by id and assigns it to the
 * component; unbind sets it back to null.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class SearchResultNumberComponent_ViewBinding implements Unbinder {
  private SearchResultNumberComponent target;

  public SearchResultNumberComponent_ViewBinding(SearchResultNumberComponent target,
      View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultNumberComponent target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
  }
}
