/*
 * Sets OnboardingFragment2's seat plan view and two pointer views, and reads a phone height
 * dimension in whole pixels. unbind nulls only the three views, and a second call throws.
 */
package net.cytenix.Pathe2.onboarding;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import net.cytenix.Pathe2.R;

public final class OnboardingFragment2_ViewBinding implements Unbinder {
  private OnboardingFragment2 target;

  public OnboardingFragment2_ViewBinding(OnboardingFragment2 target, View source) {
    this.target = target;

    target.seatPlanView = source.findViewById(R.id.seat_plan_view);
    target.pointer1 = source.findViewById(R.id.pointer_1);
    target.pointer2 = source.findViewById(R.id.pointer_2);

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize converts the dimension to an integer pixel count for the current
    // screen density. The int stays set after unbind.
    target.onboarding2PhoneHeight = res.getDimensionPixelSize(R.dimen.onboarding_2_phone_height);
  }

  @Override
  public void unbind() {
    OnboardingFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatPlanView = null;
    target.pointer1 = null;
    target.pointer2 = null;
  }
}
