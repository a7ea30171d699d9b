/*
 * Declares the date field of view_optin_birthday and the static ways to obtain a binding for the
 * layout. Overloads without a component pass DataBindingUtil's default component to deprecated
 * ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The
 * field is filled by the subclass constructor from its mapped views.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Data-binding base for view_optin_birthday, the birthday offer opt-in row of the profile: the
 * field that shows the picked birth date. It declares no variable; ViewOptinBirthdayBindingImpl is
 * the concrete class.
 */
public abstract class ViewOptinBirthdayBinding extends ViewDataBinding {
  /**
   * Public and final, so callers read or set its text directly; nothing in the binding writes to
   * it.
   */
  @NonNull
  public final TextView textDatePicker;

  /**
   * textDatePicker is the view the subclass found by id, stored after the base setup.
   */
  protected ViewOptinBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDatePicker = textDatePicker;
  }

  @NonNull
  public static ViewOptinBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOptinBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOptinBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOptinBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_optin_birthday and returns the binding mapped to it.
    return ViewDataBinding.<ViewOptinBirthdayBinding>inflateInternal(inflater, R.layout.view_optin_birthday, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOptinBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return ViewDataBinding.<ViewOptinBirthdayBinding>inflateInternal(inflater, R.layout.view_optin_birthday, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewOptinBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_optin_birthday, whose binding bind
    // returns.
    return (ViewOptinBirthdayBinding)bind(component, view, R.layout.view_optin_birthday);
  }
}
