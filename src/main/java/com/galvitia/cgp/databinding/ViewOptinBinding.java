/*
 * Gives view_optin its static inflate and bind entry points. Each overload without a component
 * hands DataBindingUtil's default component to a deprecated overload that takes one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, which return the
 * concrete subclass.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Data-binding base for view_optin, an e-mail opt-in row of the profile. It binds no view by name and declares no variable;
 * ViewOptinBindingImpl is the concrete class.
 */
public abstract class ViewOptinBinding extends ViewDataBinding {
  /**
   * Only the root and the observable count reach the base; no child view is stored here.
   */
  protected ViewOptinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewOptinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater.inflate; the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOptinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOptinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOptinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_optin and returns the binding mapped to that layout.
    return ViewDataBinding.<ViewOptinBinding>inflateInternal(inflater, R.layout.view_optin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOptinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<ViewOptinBinding>inflateInternal(inflater, R.layout.view_optin, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewOptinBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding by layout id; the cast holds only for a view inflated from
    // view_optin.
    return (ViewOptinBinding)bind(component, view, R.layout.view_optin);
  }
}
