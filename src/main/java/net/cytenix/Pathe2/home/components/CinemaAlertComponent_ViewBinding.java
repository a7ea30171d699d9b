/*
 * Binds a CinemaAlertComponent to its view tree by looking up the title and alert-message labels
 * by id into the component's fields. unbind nulls both and throws on a repeated call.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class CinemaAlertComponent_ViewBinding implements Unbinder {
  private CinemaAlertComponent target;

  public CinemaAlertComponent_ViewBinding(CinemaAlertComponent target, View source) {
    this.target = target;

    target._titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field '_titleTextView'", TextView.class);
    target._alertTextView = Utils.findRequiredViewAsType(source, R.id.alertMessage, "field '_alertTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CinemaAlertComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._titleTextView = null;
    target._alertTextView = null;
  }
}
