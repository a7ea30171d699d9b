/*
 * Finds a StickersComponent's action button and close image button in its row by id and assigns
 * them to the component. unbind clears both and throws if called again.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public final class StickersComponent_ViewBinding implements Unbinder {
  private StickersComponent target;

  public StickersComponent_ViewBinding(StickersComponent target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has a different type, so the layout must
    // contain both buttons.
    target._actionButton = Utils.findRequiredViewAsType(source, R.id.btn_action, "field '_actionButton'", Button.class);
    target._closeButton = Utils.findRequiredViewAsType(source, R.id.btn_close, "field '_closeButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    StickersComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._actionButton = null;
    target._closeButton = null;
  }
}
