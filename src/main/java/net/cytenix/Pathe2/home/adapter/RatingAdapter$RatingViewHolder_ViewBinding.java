/*
 * Binds a rating row's icon and its clickable parent into the holder and clears them again. The
 * constructor looks up both views by id in the source view. unbind nulls them and throws if called
 * again after target has been cleared.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

@UiThread
public class RatingAdapter$RatingViewHolder_ViewBinding implements Unbinder {
  private RatingAdapter.RatingViewHolder target;

  @UiThread
  public RatingAdapter$RatingViewHolder_ViewBinding(RatingAdapter.RatingViewHolder target,
      View source) {
    this.target = target;

    target._icon = Utils.findRequiredViewAsType(source, R.id.kijkwijzerIcon, "field '_icon'", ImageView.class);
    // findRequiredView throws if parentView is missing; it keeps the plain View type, since only
    // its click listener is used.
    target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingAdapter.RatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._icon = null;
    target._parentView = null;
  }
}
