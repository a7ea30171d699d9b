/*
 * Wires MovieImagesDialog to its layout: the photo pager, which may be absent and left null, and a
 * close button whose clicks call onCloseButtonClicked. unbind detaches the listener and clears the
 * references.
 */
package net.cytenix.Pathe2.movie;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class MovieImagesDialog_ViewBinding implements Unbinder {
  private MovieImagesDialog target;

  /**
   * Kept apart from the dialog so unbind can still remove the click listener after target is
   * cleared.
   */
  private View closeButtonView;

  public MovieImagesDialog_ViewBinding(final MovieImagesDialog target, View source) {
    this.target = target;

    View view;
    target.photoPager = Utils.findOptionalViewAsType(source, R.id.photoPager, "field 'photoPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MovieImagesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoPager = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
