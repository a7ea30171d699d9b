/*
 * Abstract data-binding type for view_commons_optins_notation that exposes the root
 * ConstraintLayout as emotionRootView and declares no variables. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id. The overloads without a
 * component use the library's default one, and the concrete subclass builds the instance.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Data-binding base for view_commons_optins_notation, one emotion button of the rating block.
 */
public abstract class ViewCommonsOptinsNotationBinding extends ViewDataBinding {
  /**
   * The root of the button, which takes its clicks.
   */
  @NonNull
  public final ConstraintLayout emotionRootView;

  /**
   * Subclasses pass the mapped root in as emotionRootView. With no variables, the Impl gives 0 as
   * the local field count.
   */
  protected ViewCommonsOptinsNotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emotionRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emotionRootView = emotionRootView;
  }

  @NonNull
  public static ViewCommonsOptinsNotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonsOptinsNotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonsOptinsNotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonsOptinsNotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to inflateInternal unchanged, along with the fixed layout
    // id.
    return ViewDataBinding.<ViewCommonsOptinsNotationBinding>inflateInternal(inflater, R.layout.view_commons_optins_notation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewCommonsOptinsNotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCommonsOptinsNotationBinding>inflateInternal(inflater, R.layout.view_commons_optins_notation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewCommonsOptinsNotationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the library binds by the
    // given layout id.
    return (ViewCommonsOptinsNotationBinding)bind(component, view, R.layout.view_commons_optins_notation);
  }
}
