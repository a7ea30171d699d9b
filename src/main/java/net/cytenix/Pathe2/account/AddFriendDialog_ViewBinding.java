/*
 * Connects an AddFriendDialog to the views of its layout using ButterKnife. The constructor looks
 * up four views by id and stores them in the dialog's fields, then wires three clickable views to
 * the dialog's allow, cancel and camera handlers. Those clickable views are also kept here so
 * unbind can detach their listeners. unbind may run only once, and afterwards the dialog holds no
 * references to these views.
 */
package net.cytenix.Pathe2.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class AddFriendDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AddFriendDialog target;

    private View allowView;

    private View cancelButtonView;

    private View cameraImageView;

    public AddFriendDialog_ViewBinding(AddFriendDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the description string, if the id
        // is absent from source. A layout missing any of these views therefore fails at bind time
        // instead of later with a null field.
        target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
        target._emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field '_emailEditText'", EditText.class);
        target._cardNumberOrEmailErrorLabel = Utils.findRequiredViewAsType(source, R.id.cardNumberOrEmailErrorLabel, "field '_cardNumberOrEmailErrorLabel'", TextView.class);
        target._privacyStatement = Utils.findRequiredViewAsType(source, R.id.privacyStatement, "field '_privacyStatement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.allow, "method 'onAllowClicked'");
        allowView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession on debounced
        // views, so a double tap reaches onAllowClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllowClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cameraImage, "method 'onCameraClicked'");
        cameraImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCameraClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddFriendDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._parentView = null;
        target._emailEditText = null;
        target._cardNumberOrEmailErrorLabel = null;
        target._privacyStatement = null;

        // Removing each listener drops the anonymous class that captured target, so these views no
        // longer reference the dialog.
        allowView.setOnClickListener(null);
        allowView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        cameraImageView.setOnClickListener(null);
        cameraImageView = null;
    }
}
