/*
 * Connects the signed-out account home screen's register button, description text and login button
 * to the fragment, with no base binding beneath it. Both buttons get debounced listeners that call
 * the fragment's handlers.
 */
package net.cytenix.Pathe2.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class AccountHomeFragment_ViewBinding implements Unbinder {
    private AccountHomeFragment target;

    /**
     * Both kept here so unbind can clear their listeners; the login button has no fragment field,
     * so this is its only reference.
     */
    private View registerButton;
    private View loginButton;

    public AccountHomeFragment_ViewBinding(final AccountHomeFragment target, View source) {
        this.target = target;

        target.registerButton = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onRegisterButtonClicked'");
        registerButton = target.registerButton;
        target.registerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterButtonClicked();
            }
        });
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionTextView'", TextView.class);
        // Looked up only for its click handler, so no fragment field is set.
        loginButton = Utils.findRequiredView(source, R.id.loginButton, "method 'onLoginButtonClicked'");
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AccountHomeFragment target = this.target;
        // A second unbind throws, since target is nulled on the first; fragment fields are cleared
        // before the listeners are detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.registerButton = null;
        target.descriptionTextView = null;

        registerButton.setOnClickListener(null);
        registerButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
