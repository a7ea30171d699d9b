/*
 * Routes a click on a purpose detail view to one of two static PurposeDetailFragment handlers. The
 * handler receives the host, the purpose captured at construction and the clicked view.
 */
package io.didomi.sdk;

import android.view.View;

import io.didomi.sdk.models.InternalPurpose;

public final class PurposeDetailClickListener implements View.OnClickListener {
  public PurposeDetailClickListener(PurposeDetailFragment host, InternalPurpose purpose, int kind) {
    this.kind = kind;
    this.host = host;
    this.purpose = purpose;
  }

  @Override
  public final void onClick(View view) {
    // Only kind 0 opens legitimate-interest info. Any other value, such as 1, opens consent info
    // for the same purpose.
    switch (kind) {
      case 0: {
        PurposeDetailFragment.dispatchLegitimateInterestInfoClick(this.host, purpose, view);
        return;
      }
      default: {
        PurposeDetailFragment.dispatchConsentInfoClick(this.host, purpose, view);
        return;
      }
    }
  }

  public final int kind;

  public final PurposeDetailFragment host;

  public final InternalPurpose purpose;
}
