/*
 * Routes a view click to one of ten static handlers chosen by an integer fixed at construction, so
 * one listener class serves many different views. The stored target is passed to the chosen
 * handler after a cast to the type that handler expects.
 */
package io.didomi.sdk;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
  /**
   * Values 0 to 8 each pick a named handler. Any other value, negatives included, falls through to
   * the focus-request handler.
   */
  public final int caseId;
  /**
   * Must match the type that the chosen case casts to. A mismatch throws ClassCastException when
   * the view is clicked, not when the listener is built.
   */
  public final Object target;

  public DispatchClickListener(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  // caseId selects which handler receives the click and how target is cast
  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.caseId) {
      case 0:
        PurposeSdkStorageDisclosureViewHolder.handleClick((PurposeSdkStorageDisclosureViewHolder) this.target, view);
        return;
      case 1:
        SectionTypeSwitchMap.handleClick((SectionTypeSwitchMap) this.target, view);
        return;
      case 2:
        // Here the target is cast to a PurposeBulkActionBinding, even though the handler is
        // declared on PurposeBulkActionViewHolder.
        PurposeBulkActionViewHolder.onBulkToggleClick((PurposeBulkActionBinding) this.target, view);
        return;
      case 3:
        PurposeVendorsFragment.onCloseClicked((PurposeVendorsFragment) this.target, view);
        return;
      case 4:
        PurposeCategoryFragment.onCloseClick((PurposeCategoryFragment) this.target, view);
        return;
      case 5:
        PurposeItemAdapter.delegateViewFocus((PurposeItemAdapter) this.target, view);
        return;
      case 6:
        TvPurposeFragment.handleBackClick((TvPurposeFragment) this.target, view);
        return;
      case 7:
        TvVendorDataFragment.onBackClick((TvVendorDataFragment) this.target, view);
        return;
      case 8:
        SdkStorageDisclosureFragment.handleCloseClick((SdkStorageDisclosureFragment) this.target, view);
        return;
      default:
        // Example: a caseId of 9 and a caseId of -1 both reach this branch, so the target must
        // then be a FocusHandler.Callback2.
        FocusRequestHandler.handleFocusRequest((FocusHandler.Callback2) this.target, view);
        return;
    }
  }
}
