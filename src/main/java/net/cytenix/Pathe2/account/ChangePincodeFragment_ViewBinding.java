/*
 * Binds a ChangePincodeFragment to its layout with ButterKnife. Nine views (three inputs with
 * their floating labels and error labels) are looked up by id into the fragment's fields. The
 * confirm and cancel buttons are wired to the fragment's handlers through debounced listeners and
 * kept here so unbind can remove those listeners. unbind nulls all nine fields and may run once;
 * the fragment calls it from onDestroyView.
 */
package net.cytenix.Pathe2.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class ChangePincodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a second call.
   */
  private ChangePincodeFragment target;

  private View confirmButtonView;

  private View cancelButtonView;

  public ChangePincodeFragment_ViewBinding(ChangePincodeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type. A layout lacking any of the nine views therefore fails when the dialog's view is
    // bound.
    target._oldPincodeEditText = Utils.findRequiredViewAsType(source, R.id.oldPincodeEditText, "field '_oldPincodeEditText'", EditText.class);
    target._newPincodeEditText = Utils.findRequiredViewAsType(source, R.id.newPincodeEditText, "field '_newPincodeEditText'", EditText.class);
    target._repeatNewPincodeEditText = Utils.findRequiredViewAsType(source, R.id.repeatNewPincodeEditText, "field '_repeatNewPincodeEditText'", EditText.class);
    target._oldPincodeErrorLabel = Utils.findRequiredViewAsType(source, R.id.oldPincodeErrorLabel, "field '_oldPincodeErrorLabel'", TextView.class);
    target._newPincodeErrorLabel = Utils.findRequiredViewAsType(source, R.id.newPincodeErrorLabel, "field '_newPincodeErrorLabel'", TextView.class);
    target._repeatNewPincodeErrorLabel = Utils.findRequiredViewAsType(source, R.id.repeatNewPincodeErrorLabel, "field '_repeatNewPincodeErrorLabel'", TextView.class);
    target._oldPincodeLabel = Utils.findRequiredViewAsType(source, R.id.oldPincodeLabel, "field '_oldPincodeLabel'", TextView.class);
    target._newPincodeLabel = Utils.findRequiredViewAsType(source, R.id.newPincodeLabel, "field '_newPincodeLabel'", TextView.class);
    target._repeatNewPincodeLabel = Utils.findRequiredViewAsType(source, R.id.repeatNewPincodeLabel, "field '_repeatNewPincodeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onConfirmButtonClicked'");
    confirmButtonView = view;
    // Clicks in quick succession on debounced views are ignored, so a double tap on confirm sends
    // at most one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmButtonClicked();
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
  }

  @Override
  public void unbind() {
    ChangePincodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means the binding is already marked as cleared while
    // the rest of unbind runs.
    this.target = null;

    target._oldPincodeEditText = null;
    target._newPincodeEditText = null;
    target._repeatNewPincodeEditText = null;
    target._oldPincodeErrorLabel = null;
    target._newPincodeErrorLabel = null;
    target._repeatNewPincodeErrorLabel = null;
    target._oldPincodeLabel = null;
    target._newPincodeLabel = null;
    target._repeatNewPincodeLabel = null;

    // Detaching the listeners drops the anonymous classes that captured the fragment, so the
    // buttons no longer reference it.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
