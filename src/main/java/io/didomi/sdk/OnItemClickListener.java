/*
 * Click listener shared by three RecyclerView adapters. The stored type chooses how the adapter
 * and the row position are used. Type 0 forwards to the vendor list handler, while the other two
 * types look up an Ecard in the adapter's list and open its URL through a ConnectionClickListener.
 */
package io.didomi.sdk;

import android.view.View;

import com.galvitia.cgp.data.model.db.Ecard;

import app.ui.adapter.EcardAdapter;
import app.ui.adapter.EcardsAdapter;
import app.ui.listener.ConnectionClickListener;

public final class OnItemClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public OnItemClickListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        // The adapter is cast according to type, so the type given to the constructor must match
        // the adapter's real class, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                VendorListAdapter.onItemClickBridge((VendorListAdapter) adapter, position, view);
                return;
            // If the EcardAdapter has no click listener set, the click is silently ignored and no
            // list access happens.
            case 1:
                EcardAdapter ecardAdapter = (EcardAdapter) adapter;
                ConnectionClickListener connectionClickListener = ecardAdapter.clickListener;
                if (connectionClickListener != null) {
                    Ecard ecard = (Ecard) ecardAdapter.ecards.get(position);
                    connectionClickListener.openEcardURL(ecard);
                    return;
                }
                return;
            default:
                // Here the list index is the row position minus one. For example, a click on row 3
                // opens the ecard at index 2, and row 1 opens the first ecard.
                EcardsAdapter ecardsAdapter = (EcardsAdapter) adapter;
                ((ConnectionClickListener) ecardsAdapter.cardListener).openEcardURL((Ecard) ecardsAdapter.ecards.get(position - 1));
                return;
        }
    }
}
