/*
 * Abstract data-binding type for view_commons_optins_top that exposes the close ImageView and the
 * title TextView and carries one bindable String, textTitle. The subclass decides how setting the
 * title reaches the view. getTextTitle reads back the protected field that the setter writes. All
 * static factories pass this layout's id to ViewDataBinding with either the default component or a
 * given one.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Data-binding base for view_commons_optins_top, the title bar of an opt-in block: its title is
 * the textTitle variable and its close button is left to the caller.
 */
public abstract class ViewCommonsOptinsTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonCloseOptinTop;

  /**
   * Written by executeBindings from mTextTitle. Text set on it directly is replaced at the next
   * pass that finds a dirty bit.
   */
  @NonNull
  public final TextView textviewTitleOptinTop;

  /**
   * Null until setTextTitle is called; the title view then shows no text.
   */
  @Bindable
  protected String mTextTitle;

  /**
   * The Impl passes bindings[2] as the close button and bindings[1] as the title. It also passes 0
   * observed fields, since the title is a plain String.
   */
  protected ViewCommonsOptinsTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonCloseOptinTop, TextView textviewTitleOptinTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCloseOptinTop = buttonCloseOptinTop;
    this.textviewTitleOptinTop = textviewTitleOptinTop;
  }

  /**
   * In the Impl, this stores the value, sets dirty bit 0x1L, notifies property listeners and
   * requests a rebind, so the text appears at the next binding pass.
   */
  public abstract void setTextTitle(@Nullable String textTitle);

  @Nullable
  public String getTextTitle() {
    return mTextTitle;
  }

  @NonNull
  public static ViewCommonsOptinsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. The deprecated overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonsOptinsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonsOptinsTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonsOptinsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory fixes the same layout id, so the result is always a binding of
    // view_commons_optins_top.
    return ViewDataBinding.<ViewCommonsOptinsTopBinding>inflateInternal(inflater, R.layout.view_commons_optins_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewCommonsOptinsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCommonsOptinsTopBinding>inflateInternal(inflater, R.layout.view_commons_optins_top, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewCommonsOptinsTopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the cast fails.
    return (ViewCommonsOptinsTopBinding)bind(component, view, R.layout.view_commons_optins_top);
  }
}
