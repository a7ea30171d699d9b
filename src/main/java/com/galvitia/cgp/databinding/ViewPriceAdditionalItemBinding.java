/*
 * Gives view_price_additional_item its static inflate and bind entry points. Each overload without
 * a component passes DataBindingUtil's default component to a deprecated overload. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the
 * concrete subclass is what comes back.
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
 * Data-binding base for view_price_additional_item, one additional price row. It binds no view by name and declares no variable;
 * ViewPriceAdditionalItemBindingImpl is the concrete class.
 */
public abstract class ViewPriceAdditionalItemBinding extends ViewDataBinding {
  /**
   * Passes only the root and the observable count up; no child view is kept.
   */
  protected ViewPriceAdditionalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewPriceAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater.inflate meaning; the default component is supplied
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPriceAdditionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPriceAdditionalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPriceAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_price_additional_item and returns the binding mapped
    // to it.
    return ViewDataBinding.<ViewPriceAdditionalItemBinding>inflateInternal(inflater, R.layout.view_price_additional_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPriceAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the XML's root layout params are not applied.
    return ViewDataBinding.<ViewPriceAdditionalItemBinding>inflateInternal(inflater, R.layout.view_price_additional_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewPriceAdditionalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from view_price_additional_item, since bind looks the
    // binding up by that id.
    return (ViewPriceAdditionalItemBinding)bind(component, view, R.layout.view_price_additional_item);
  }
}
