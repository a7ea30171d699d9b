/*
 * Binds an AnonymousFragment to its layout with ButterKnife. Six views are looked up by id and
 * assigned to the fragment's fields, and the register button is wired to onRegisterClicked through
 * a debounced listener. unbind reverses both steps: it nulls the fragment's fields and removes the
 * button's listener. It may run only once.
 */
package net.cytenix.Pathe2.account;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import net.cytenix.Pathe2.R;

public final class AnonymousFragment_ViewBinding implements Unbinder {
  private AnonymousFragment target;

  private View anonymousRegisterButtonView;

  public AnonymousFragment_ViewBinding(AnonymousFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // findRequiredViewAsType also casts the view. If the view under R.id.email is not a
    // TextInputLayout, it throws IllegalStateException instead of leaving a wrongly typed field.
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailLayout'", com.google.android.material.textfield.TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailEditText'", TextInputEditText.class);
    target.emailRepeatLayout = Utils.findRequiredViewAsType(source, R.id.emailRepeat, "field 'emailRepeatLayout'", com.google.android.material.textfield.TextInputLayout.class);
    target.emailRepeatEditText = Utils.findRequiredViewAsType(source, R.id.emailRepeatText, "field 'emailRepeatEditText'", TextInputEditText.class);
    target.termsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anonymousRegisterButton, "method 'onRegisterClicked'");
    anonymousRegisterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnonymousFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.emailLayout = null;
    target.emailEditText = null;
    target.emailRepeatLayout = null;
    target.emailRepeatEditText = null;
    target.termsText = null;

    // Removing the listener drops the anonymous class that captured target, so the button no
    // longer references the fragment.
    anonymousRegisterButtonView.setOnClickListener(null);
    anonymousRegisterButtonView = null;
  }
}
