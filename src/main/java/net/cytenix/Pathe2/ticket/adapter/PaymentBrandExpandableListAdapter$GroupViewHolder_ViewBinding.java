/*
 * Fills a group row's holder with its title text, its clickable parent view and its brand image,
 * all looked up by id in the row view. Unbind drops all three references again, so the holder
 * stops pointing at the row's views.
 */
package net.cytenix.Pathe2.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public class PaymentBrandExpandableListAdapter$GroupViewHolder_ViewBinding implements Unbinder {

    private PaymentBrandExpandableListAdapter.GroupViewHolder target;

    public PaymentBrandExpandableListAdapter$GroupViewHolder_ViewBinding(PaymentBrandExpandableListAdapter.GroupViewHolder target,
                                                                         View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Only the click target and background are needed from parentView, so it is kept as a
        // plain View with no type check.
        target.parentView = Utils.findRequiredView(source, R.id.parentView, "field 'parentView'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PaymentBrandExpandableListAdapter.GroupViewHolder target = this.target;
        // Single use: the second unbind finds target already null and throws rather than clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.parentView = null;
        target.imageView = null;
    }
}
