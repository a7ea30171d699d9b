/*
 * Binds a ChangePasswordFragment to its layout with ButterKnife. Two TextInputLayouts and two
 * EditTexts are looked up by id, the confirm button is wired to onConfirmButtonClicked through a
 * debounced listener, and the label colour is resolved into an int field. unbind nulls the four
 * view fields, detaches the button listener and throws if called twice.
 */
package net.cytenix.Pathe2.account;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View confirmButtonView;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target._passwordLayout = Utils.findRequiredViewAsType(source, R.id.password, "field '_passwordLayout'", com.google.android.material.textfield.TextInputLayout.class);
    target._passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordText, "field '_passwordEditText'", EditText.class);
    target._passwordRepeatLayout = Utils.findRequiredViewAsType(source, R.id.passwordRepeat, "field '_passwordRepeatLayout'", com.google.android.material.textfield.TextInputLayout.class);
    target._repeatPasswordEditText = Utils.findRequiredViewAsType(source, R.id.passwordRepeatText, "field '_repeatPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onConfirmButtonClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmButtonClicked();
      }
    });
    // The colour is resolved through the source view's context by ContextCompat, so it comes from
    // that context's resources.
    Context context = source.getContext();
    target._labelColor = ContextCompat.getColor(context, R.color.label_color);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // _labelColor is a plain int holding no view, so unbind leaves it unchanged.
    target._passwordLayout = null;
    target._passwordEditText = null;
    target._passwordRepeatLayout = null;
    target._repeatPasswordEditText = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
