/*
 * Binds a VoucherListFragment's container, voucher list, empty-state message and back button, and
 * routes back-button clicks to onBackClick. unbind reverses every binding. It throws if called a
 * second time.
 */
package net.cytenix.Pathe2.voucher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class VoucherListFragment_ViewBinding implements Unbinder {
    private VoucherListFragment target;

    private View backButtonView;

    public VoucherListFragment_ViewBinding(final VoucherListFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.voucherRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'voucherRecyclerView'", RecyclerView.class);
        target.noVouchersMessage = Utils.findRequiredViewAsType(source, R.id.no_vouchers_message, "field 'noVouchersMessage'", TextView.class);
        // A single required lookup serves both the field and the click binding. The local shadows
        // the field, so the same view is cast into target.backButton and then kept for unbind.
        View backButtonView = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackClick'");
        // castView throws if the view under this id is not an ImageView, quoting the field name.
        target.backButton = Utils.castView(backButtonView, R.id.backButton, "field 'backButton'", ImageView.class);
        this.backButtonView = backButtonView;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        VoucherListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.voucherRecyclerView = null;
        target.noVouchersMessage = null;
        target.backButton = null;

        // The listener is removed last because it is the remaining link from the button back to
        // the fragment after the fields are nulled.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
