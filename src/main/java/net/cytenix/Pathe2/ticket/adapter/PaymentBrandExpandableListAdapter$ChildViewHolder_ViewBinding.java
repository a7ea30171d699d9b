/*
 * Attaches the issuer button of a child row's holder to the row view's titleButton, and detaches
 * it again on unbind.
 */
package net.cytenix.Pathe2.ticket.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class PaymentBrandExpandableListAdapter$ChildViewHolder_ViewBinding implements Unbinder {

    private PaymentBrandExpandableListAdapter.ChildViewHolder target;

    public PaymentBrandExpandableListAdapter$ChildViewHolder_ViewBinding(PaymentBrandExpandableListAdapter.ChildViewHolder target,
                                                                         View source) {
        this.target = target;

        // The description string names the field in the error thrown when the row lacks this id or
        // the view is not a Button.
        target.titleButton = Utils.findRequiredViewAsType(source, R.id.titleButton, "field 'titleButton'", Button.class);
    }

    @Override
    public void unbind() {
        PaymentBrandExpandableListAdapter.ChildViewHolder target = this.target;
        // Unbinding works once: target is nulled before the field is cleared, so a second call
        // throws instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleButton = null;
    }
}
