/*
 * Reacts to observed values in one of two ways chosen by kind: it tints a TextView from a colour
 * resource, or it hands a Boolean to rl.v together with an InternalVendor.
 */
package com.galvitia.cgp.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import io.didomi.sdk.models.InternalVendor;
import io.didomi.sdk.rl;

import net.cytenix.Pathe2.R;

public final class ColorVendorObserver implements Observer {
    public final int kind;
    public final Object source;
    public final Object target;

    public ColorVendorObserver(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // The value is a colour resource id resolved through the Context. A null value
                // falls back to R.color.black rather than leaving the colour as it was.
                Context context = (Context) source;
                Integer color = (Integer) value;
                ((TextView) this.target).setTextColor(color != null ? context.getColor(color.intValue()) : context.getColor(R.color.black));
                return;
            // Every kind other than 0 takes this path, so source must then be an rl and target an
            // InternalVendor.
            default:
                rl.v((rl) source, (InternalVendor) this.target, (Boolean) value);
                return;
        }
    }
}
