/*
 * Binds a CinemaHeaderComponent to its view tree by looking up the theater image, theater name and
 * city name views by id into the component's fields. unbind nulls those three fields and marks the
 * binding cleared, and a second unbind throws IllegalStateException.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class CinemaHeaderComponent_ViewBinding implements Unbinder {
  private CinemaHeaderComponent target;

  public CinemaHeaderComponent_ViewBinding(CinemaHeaderComponent target, View source) {
    this.target = target;

    // Each lookup throws with its quoted description if the id is missing or the view is not of
    // the requested type.
    target._theaterImageView = Utils.findRequiredViewAsType(source, R.id.theaterImageView, "field '_theaterImageView'", ImageView.class);
    target._theaterName = Utils.findRequiredViewAsType(source, R.id.theaterName, "field '_theaterName'", TextView.class);
    target._cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field '_cityName'", TextView.class);
  }

  @Override
  public void unbind() {
    CinemaHeaderComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._theaterImageView = null;
    target._theaterName = null;
    target._cityName = null;
  }
}
