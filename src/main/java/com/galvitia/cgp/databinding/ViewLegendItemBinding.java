/*
 * Declares the data-binding class for the legend item layout: two TextViews plus a
 * LegendsViewModel variable, with the rebinding logic left to a subclass. The inflate overloads
 * reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. Each casts the result to this type, and the variants taking a component
 * are deprecated.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvitia.cgp.viewmodel.LegendsViewModel;

import net.cytenix.Pathe2.R;

public abstract class ViewLegendItemBinding extends ViewDataBinding {

  public final TextView textviewGuide1;

  public final TextView textviewNumberOne;

  /**
   * Set only through the abstract setter; the getter returns it unchanged, null until a view model
   * is assigned.
   */
  protected LegendsViewModel mViewModelLegendsItem;

  /**
   * _localFieldCount tells the base class how many observable fields this binding can register.
   */
  public ViewLegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textviewGuide1, TextView textviewNumberOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewGuide1 = textviewGuide1;
    this.textviewNumberOne = textviewNumberOne;
  }

  public abstract void setViewModelLegendsItem(@Nullable LegendsViewModel viewModelLegendsItem);

  @Nullable
  public LegendsViewModel getViewModelLegendsItem() {
    return mViewModelLegendsItem;
  }

  @NonNull
  public static ViewLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the layout to produce an instance of a subclass, such as
    // ViewLegendItemBindingImpl.
    return ((ViewLegendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_legend_item, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static ViewLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewLegendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_legend_item, null, false, component));
  }

  public static ViewLegendItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewLegendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id.
    return (ViewLegendItemBinding)bind(component, view, R.layout.view_legend_item);
  }
}
