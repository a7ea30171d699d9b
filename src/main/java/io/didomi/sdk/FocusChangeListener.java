/*
 * Forwards focus changes to one of five static methods on TvVendorDetailAdapter. Each call passes
 * the adapter, the stored row position, the view and the focus flag, and caseId picks which method
 * receives them.
 */
package io.didomi.sdk;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
  public final int caseId;
  public final TvVendorDetailAdapter target;
  /**
   * Fixed when the listener is created; later changes to the adapter's rows do not update it.
   */
  public final int position;

  public FocusChangeListener(TvVendorDetailAdapter tvVendorDetailAdapter, int position, int caseId) {
    this.caseId = caseId;
    this.target = tvVendorDetailAdapter;
    this.position = position;
  }

  // caseId selects which adapter handler receives the focus change
  @Override // android.view.View.OnFocusChangeListener
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (this.caseId) {
      case 0:
        TvVendorDetailAdapter.forwardArrowLinkFocus(this.target, this.position, view, hasFocus);
        return;
      case 1:
        TvVendorDetailAdapter.forwardConsentFocus(this.target, this.position, view, hasFocus);
        return;
      case 2:
        TvVendorDetailAdapter.forwardLegitimateInterestFocus(this.target, this.position, view, hasFocus);
        return;
      case 3:
        TvVendorDetailAdapter.forwardDeviceStorageFocus(this.target, this.position, view, hasFocus);
        return;
      // Any caseId other than 0 to 3, for example 4 or 7, goes to the data-category handler.
      default:
        TvVendorDetailAdapter.forwardDataCategoryFocus(this.target, this.position, view, hasFocus);
        return;
    }
  }
}
