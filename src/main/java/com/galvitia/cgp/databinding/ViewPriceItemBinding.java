/*
 * Holds a PriceViewModel variable for view_price_item and offers the static inflate and bind entry
 * points. setViewModelPriceItem is left to the subclass, which stores the value in
 * mViewModelPriceItem for getViewModelPriceItem to read back. Overloads without a component pass
 * DataBindingUtil's default component on to deprecated ones. Those build the binding through
 * ViewDataBinding by layout id.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvitia.cgp.viewmodel.PriceViewModel;

import net.cytenix.Pathe2.R;

/**
 * Data-binding base for view_price_item, one price row of the tariffs; ViewPriceItemBindingImpl is the concrete class.
 */
public abstract class ViewPriceItemBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; the getter returns whatever was last set.
   */
  @Bindable
  protected PriceViewModel mViewModelPriceItem;

  /**
   * Only the root and the observable count reach the base; the view model starts out null.
   */
  protected ViewPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Also reached through setVariable with the variable's id; the subclass only stores the value.
   */
  public abstract void setViewModelPriceItem(@Nullable PriceViewModel viewModelPriceItem);

  @Nullable
  public PriceViewModel getViewModelPriceItem() {
    return mViewModelPriceItem;
  }

  @NonNull
  public static ViewPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater.inflate meaning; the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPriceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_price_item and returns the binding mapped to it.
    return ViewDataBinding.<ViewPriceItemBinding>inflateInternal(inflater, R.layout.view_price_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached.
    return ViewDataBinding.<ViewPriceItemBinding>inflateInternal(inflater, R.layout.view_price_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewPriceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_price_item for the cast to hold.
    return (ViewPriceItemBinding)bind(component, view, R.layout.view_price_item);
  }
}
