/*
 * Routes a click to one of two static handlers on PurposeDetailFragment, chosen by the int kind
 * fixed at construction.
 */
package io.didomi.sdk;

import android.view.View;

public final class PurposeClickListener implements View.OnClickListener {
  public PurposeClickListener(PurposeDetailFragment host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    PurposeDetailFragment host = this.host;

    // Only kind 0 dispatches save. Every other value, for example 1 or -1, falls through to close.
    switch (kind) {
      case 0: {
        PurposeDetailFragment.dispatchSaveClick(host, view);
        break;
      }
      default: {
        PurposeDetailFragment.dispatchCloseClick(host, view);
        break;
      }
    }
  }
  public final int kind;

  public final PurposeDetailFragment host;
}
