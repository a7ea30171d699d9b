/*
 * Fills the title and information text views of a MovieMoreInfoComponent from the source view and
 * throws if either view is missing or is not a TextView. unbind nulls both fields, and a second
 * call throws IllegalStateException because the target is already cleared.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class MovieMoreInfoComponent_ViewBinding implements Unbinder {
  private MovieMoreInfoComponent target;

  public MovieMoreInfoComponent_ViewBinding(MovieMoreInfoComponent target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", TextView.class);
  }

  @Override
  public void unbind() {
    MovieMoreInfoComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.information = null;
  }
}
