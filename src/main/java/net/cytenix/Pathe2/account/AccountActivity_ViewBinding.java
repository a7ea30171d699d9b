/*
 * Binds the account screen's toolbar and root view onto the activity's fields, on top of what the
 * base binding does. The constructor fails at once when either id is missing from the layout.
 * unbind nulls both fields, throws on a second call, then hands over to the base unbind.
 */
package net.cytenix.Pathe2.account;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseActivity_ViewBinding;

public final class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccountActivity target;

    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.rootView = null;

        super.unbind();
    }
}
