/*
 * Binds OnboardingDialogFragment's slide pager, page indicator, title and description, each
 * optional and left null when absent. It also hooks two required views, the arrow holder and the
 * next button, to the fragment's click handlers. Both listeners are debounced, so rapid repeated
 * taps do not each reach the fragment. unbind nulls the fields and then removes both listeners
 * through the views this binding kept. A second call throws.
 */
package net.cytenix.Pathe2.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import net.cytenix.Pathe2.R;

public final class OnboardingDialogFragment_ViewBinding implements Unbinder {
  private OnboardingDialogFragment target;

  /**
   * Kept here so unbind can detach the listeners, because the fragment holds no field for these
   * two views.
   */
  private View arrowHolderView;

  private View nextButtonView;

  public OnboardingDialogFragment_ViewBinding(final OnboardingDialogFragment target, View source) {
    this.target = target;

    View view;
    target.slidesPager = Utils.findOptionalViewAsType(source, R.id.slides_pager, "field 'slidesPager'", ViewPager.class);
    target.indicator = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrowHolder, "method 'onArrowHolderClicked'");
    arrowHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNextButtonClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidesPager = null;
    target.indicator = null;
    target.title = null;
    target.description = null;

    // Clearing the listeners stops the detached views from calling into the fragment.
    arrowHolderView.setOnClickListener(null);
    arrowHolderView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
