/*
 * Binds a DeleteAccountFragment to its layout with ButterKnife. A description TextView and a
 * ViewAnimator are looked up into the fragment's fields. Three buttons are wired to the fragment's
 * step-one delete, cancel and confirm handlers through debounced listeners. unbind nulls the two
 * fields, removes all three listeners, and throws if the binding was already cleared.
 */
package net.cytenix.Pathe2.account;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class DeleteAccountFragment_ViewBinding implements Unbinder {
  private DeleteAccountFragment target;

  private View buttonOneView;

  private View buttonCancelView;

  private View buttonConfirmView;

  public DeleteAccountFragment_ViewBinding(DeleteAccountFragment target, View source) {
    this.target = target;

    View view;
    target.dataDescription = Utils.findRequiredViewAsType(source, R.id.delete_account_data_description, "field 'dataDescription'", TextView.class);
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // ViewAnimator.
    target.stepAnimator = Utils.findRequiredViewAsType(source, R.id.delete_account_step_animator, "field 'stepAnimator'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.delete_account_button_one, "method 'onStepOneDeleteClicked'");
    buttonOneView = view;
    // Debouncing ignores rapid repeat clicks across debounced views, so a double tap reaches
    // onStepOneDeleteClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStepOneDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account_button_cancel, "method 'onCancelClicked'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account_button_confirm, "method 'onDeleteConfirmClicked'");
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteAccountFragment target = this.target;
    // target is null only after an earlier unbind, so a second call throws here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataDescription = null;
    target.stepAnimator = null;

    buttonOneView.setOnClickListener(null);
    buttonOneView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
