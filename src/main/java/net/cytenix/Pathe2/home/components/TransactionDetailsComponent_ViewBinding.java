/*
 * Finds the inner ticket list and the title of a TransactionDetailsComponent by id and assigns
 * them to its fields, throwing if either is missing or of the wrong type; unbind() clears them and
 * may be called only once.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class TransactionDetailsComponent_ViewBinding implements Unbinder {
    private TransactionDetailsComponent target;

    public TransactionDetailsComponent_ViewBinding(TransactionDetailsComponent target, View source) {
        this.target = target;

        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
        target._title = Utils.findRequiredViewAsType(source, R.id.transaction_detail_component_title, "field '_title'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionDetailsComponent target = this.target;
        // The target reference doubles as the bound flag, so a repeat call throws.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._recyclerView = null;
        target._title = null;
    }
}
