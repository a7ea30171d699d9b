/*
 * Sets OnboardingFragment1's two phone views and reads a phone height dimension from resources in
 * whole pixels. unbind nulls only the views.
 */
package net.cytenix.Pathe2.onboarding;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import net.cytenix.Pathe2.R;

public final class OnboardingFragment1_ViewBinding implements Unbinder {
  private OnboardingFragment1 target;

  public OnboardingFragment1_ViewBinding(OnboardingFragment1 target, View source) {
    this.target = target;

    // findViewById gives null if the id is missing, with no type check.
    target.phoneTop = source.findViewById(R.id.phone_top);
    target.phoneBottom = source.findViewById(R.id.phone_bottom);

    Resources res = source.getContext().getResources();
    // Read once at bind time. As an int it keeps its value after unbind.
    target.onboarding1PhoneHeight = res.getDimensionPixelSize(R.dimen.onboarding_1_phone_height);
  }

  @Override
  public void unbind() {
    OnboardingFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTop = null;
    target.phoneBottom = null;
  }
}
