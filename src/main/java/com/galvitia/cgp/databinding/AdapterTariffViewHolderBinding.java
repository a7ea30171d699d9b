/*
 * Gives callers typed ways to inflate or bind the adapter_tariff_view_holder layout as a data
 * binding. The three short overloads supply DataBindingUtil's default component and delegate to
 * the @Deprecated overloads. Those hand the layout id to ViewDataBinding.inflateInternal or to the
 * protected bind helper, then cast the result to this type.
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
 * Data-binding base for adapter_tariff_view_holder, one tariff row. It binds no view by name and declares no variable;
 * AdapterTariffViewHolderBindingImpl is the concrete class.
 */
public abstract class AdapterTariffViewHolderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches; the Impl passes 0.
   */
  protected AdapterTariffViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterTariffViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterTariffViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the root in a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterTariffViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTariffViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true; in that case the new view is
    // also added to it.
    return ViewDataBinding.<AdapterTariffViewHolderBinding>inflateInternal(inflater, R.layout.adapter_tariff_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterTariffViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTariffViewHolderBinding>inflateInternal(inflater, R.layout.adapter_tariff_view_holder, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterTariffViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (AdapterTariffViewHolderBinding)bind(component, view, R.layout.adapter_tariff_view_holder);
  }
}
