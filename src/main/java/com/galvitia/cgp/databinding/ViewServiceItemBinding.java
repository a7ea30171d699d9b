/*
 * Entry points that turn view_service_item into a ViewDataBinding. The plain overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass the layout id
 * to ViewDataBinding's internal inflate or bind. The data-binding mapper then picks the concrete
 * class for that layout, so callers receive that class typed as this one.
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
 * Data-binding base for view_service_item, one service of a cinema. It binds no view by name and declares no variable;
 * ViewServiceItemBindingImpl is the concrete class.
 */
public abstract class ViewServiceItemBinding extends ViewDataBinding {
  /**
   * The local field count tells ViewDataBinding how many observable fields to track; the concrete
   * class passes zero.
   */
  protected ViewServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also receives the inflated view.
    return ViewDataBinding.<ViewServiceItemBinding>inflateInternal(inflater, R.layout.view_service_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewServiceItemBinding>inflateInternal(inflater, R.layout.view_service_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a subclass of this type for this layout id.
    return (ViewServiceItemBinding)bind(component, view, R.layout.view_service_item);
  }
}
