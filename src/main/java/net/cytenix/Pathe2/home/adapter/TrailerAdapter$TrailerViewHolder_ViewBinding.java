/*
 * Fills the still-image and title fields of TrailerAdapter.TrailerViewHolder from a trailer row's
 * view when the holder is bound, and sets both fields back to null on unbind. A second unbind
 * throws IllegalStateException.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TrailerAdapter$TrailerViewHolder_ViewBinding implements Unbinder {
  private TrailerAdapter.TrailerViewHolder target;

  public TrailerAdapter$TrailerViewHolder_ViewBinding(TrailerAdapter.TrailerViewHolder target,
      View source) {
    this.target = target;

    target._trailerStill = Utils.findRequiredViewAsType(source, R.id.trailerStill, "field '_trailerStill'", ImageView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TrailerAdapter.TrailerViewHolder target = this.target;
    // A second unbind finds target cleared and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._trailerStill = null;
    target._title = null;
  }
}
