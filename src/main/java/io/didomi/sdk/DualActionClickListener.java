/*
 * Click listener shared by two view holders. The stored type picks which static click handler
 * receives the item action listener and the clicked view, so one class serves both rows without a
 * subclass per row type.
 */
package io.didomi.sdk;

import android.view.View;

public final class DualActionClickListener implements View.OnClickListener {
    public final int type;
    public final TvVendorDetailAdapter.ItemActionListener listener;

    public DualActionClickListener(TvVendorDetailAdapter.ItemActionListener itemActionListener, int type) {
        this.type = type;
        this.listener = itemActionListener;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        TvVendorDetailAdapter.ItemActionListener itemActionListener = this.listener;
        // Only type 0 goes to the legitimate-interest handler. Every other value, including any
        // unexpected one, falls through to the consent handler.
        switch (type) {
            case 0:
                LegitimateInterestViewHolder.onItemClickBridge(itemActionListener, view);
                return;
            default:
                ConsentViewHolder2.handleClick(itemActionListener, view);
                return;
        }
    }
}
