/*
 * Connects a VoucherDetailFragment to its layout. Most voucher views are looked up optionally, and
 * the close button is required and wired to the fragment's close handler. A blocked-card colour is
 * also resolved from resources. unbind nulls the view fields and detaches the click listener; the
 * colour stays in place as a plain int. The fragment has to cope with null in every optional view
 * field, since a given layout may carry only some of these ids.
 */
package net.cytenix.Pathe2.voucher;

import android.content.Context;
import android.view.View;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class VoucherDetailFragment_ViewBinding implements Unbinder {
    private VoucherDetailFragment target;

    private View closeButtonView;

    public VoucherDetailFragment_ViewBinding(final VoucherDetailFragment target, View source) {
        this.target = target;

        // An optional lookup returns null when the id is missing, but still throws if a view with
        // that id has the wrong type. Each of these fields therefore needs a null check before
        // use.
        target.voucherName = Utils.findOptionalViewAsType(source, R.id.voucherName, "field 'voucherName'", TextView.class);
        target.voucherDescription = Utils.findOptionalViewAsType(source, R.id.voucherDescription, "field 'voucherDescription'", TextView.class);
        target.qrCodeView = Utils.findOptionalViewAsType(source, R.id.qrCodeView, "field 'qrCodeView'", ImageView.class);
        target.voucherCode = Utils.findOptionalViewAsType(source, R.id.voucherCode, "field 'voucherCode'", TextView.class);
        target.picture = Utils.findOptionalViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.voucherNameBottom = Utils.findOptionalViewAsType(source, R.id.voucherNameBottom, "field 'voucherNameBottom'", TextView.class);
        // glow and voucherMoreInfo use a bare findViewById, so they are untyped and may also be
        // null.
        target.glow = source.findViewById(R.id.glow);
        target.leftLabel = Utils.findOptionalViewAsType(source, R.id.leftLabel, "field 'leftLabel'", TextView.class);
        target.leftValue = Utils.findOptionalViewAsType(source, R.id.leftValue, "field 'leftValue'", TextView.class);
        target.rightLabel = Utils.findOptionalViewAsType(source, R.id.rightLabel, "field 'rightLabel'", TextView.class);
        target.rightValue = Utils.findOptionalViewAsType(source, R.id.rightValue, "field 'rightValue'", TextView.class);
        target.voucherStatus = Utils.findOptionalViewAsType(source, R.id.voucherStatus, "field 'voucherStatus'", TextView.class);
        target.currentTime = Utils.findOptionalViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
        target.voucherMoreInfo = source.findViewById(R.id.voucherMoreInfo);
        // The close button is the only required view here, and its absence throws at bind time.
        // The reference is kept only so unbind can remove the listener again.
        closeButtonView = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a quick double tap calls onCloseButtonClicked once.
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseButtonClicked();
            }
        });

        Context context = source.getContext();
        // The colour is resolved through ContextCompat with the source view's context, so it
        // follows that context's resources.
        target.cardBlockedColor = ContextCompat.getColor(context, R.color.card_blocked);
    }

    @Override
    public void unbind() {
        VoucherDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voucherName = null;
        target.voucherDescription = null;
        target.qrCodeView = null;
        target.voucherCode = null;
        target.picture = null;
        target.voucherNameBottom = null;
        target.glow = null;
        target.leftLabel = null;
        target.leftValue = null;
        target.rightLabel = null;
        target.rightValue = null;
        target.voucherStatus = null;
        target.currentTime = null;
        target.voucherMoreInfo = null;

        // Removing the listener drops the anonymous class's reference to the fragment along with
        // the view reference.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
