/*
 * Binds four required views into the matching fields of PlfQuickbuttonComponent as plain Views,
 * with no type cast and no click listeners. If any of the four is missing, construction throws.
 * unbind clears all four fields and throws IllegalStateException when repeated.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class PlfQuickbuttonComponent_ViewBinding implements Unbinder {
  private PlfQuickbuttonComponent target;

  public PlfQuickbuttonComponent_ViewBinding(PlfQuickbuttonComponent target, View source) {
    this.target = target;

    target.imax = Utils.findRequiredView(source, R.id.plf_imax, "field 'imax'");
    target.dolby = Utils.findRequiredView(source, R.id.plf_dolby, "field 'dolby'");
    target.fourDx = Utils.findRequiredView(source, R.id.plf_4dx, "field 'fourDx'");
    target.screenX = Utils.findRequiredView(source, R.id.plf_screenx, "field 'screenX'");
  }

  @Override
  public void unbind() {
    PlfQuickbuttonComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imax = null;
    target.dolby = null;
    target.fourDx = null;
    target.screenX = null;
  }
}
