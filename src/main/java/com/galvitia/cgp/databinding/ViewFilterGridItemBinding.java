/*
 * Abstract data-binding type for the filter grid item layout, exposing its text view and a
 * PriceViewModel variable. The inflate and bind overloads all funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_filter_grid_item,
 * which resolve the concrete binding for that layout, such as ViewFilterGridItemBindingImpl.
 * Subclasses store the view model through the abstract setter, and the getter reads back whatever
 * was stored.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvitia.cgp.viewmodel.PriceViewModel;

import net.cytenix.Pathe2.R;

public abstract class ViewFilterGridItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModelPriceItem; null until a view model is set.
   */
  protected PriceViewModel mViewModelPriceItem;

  @NonNull
  public final TextView textviewFilter;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ViewFilterGridItemBindingImpl passes 0.
   */
  public ViewFilterGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textviewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewFilter = textviewFilter;
  }

  public abstract void setViewModelPriceItem(@Nullable PriceViewModel viewModelPriceItem);

  /**
   * Returns the last value passed to the setter, or null if none was set.
   */
  @Nullable
  public PriceViewModel getViewModelPriceItem() {
    return mViewModelPriceItem;
  }

  @NonNull
  public static ViewFilterGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewFilterGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewFilterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the data-binding library resolves for it;
    // attachToRoot is passed through unchanged, unlike the ViewBinding classes that attach by
    // hand.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_filter_grid_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFilterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_filter_grid_item, null, false, component);
  }

  /**
   * Not annotated NonNull, unlike the inflate overloads.
   */
  public static ViewFilterGridItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewFilterGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_filter_grid_item so that the
    // resolved binding is of this type.
    return (ViewFilterGridItemBinding)ViewDataBinding.bind(component, view, R.layout.view_filter_grid_item);
  }
}
