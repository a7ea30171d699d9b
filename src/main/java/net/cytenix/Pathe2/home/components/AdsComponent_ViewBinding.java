/*
 * Looks up the ad container frame by id into the AdsComponent's adContainer field; unbind clears
 * that field and throws if the bindings were already cleared.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class AdsComponent_ViewBinding implements Unbinder {
  private AdsComponent target;

  public AdsComponent_ViewBinding(AdsComponent target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdsComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
  }
}
