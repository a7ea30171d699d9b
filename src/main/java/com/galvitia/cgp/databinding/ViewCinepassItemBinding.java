/*
 * Abstract data-binding type for view_cinepass_item that carries one CinepassViewModel variable.
 * The static inflate and bind methods pass this layout's id, together with either the library's
 * default component or a given one, to ViewDataBinding's inflateInternal or bind, which create the
 * concrete subclass. Setting the variable is left to that subclass, while the getter here only
 * reads the protected field the setter writes.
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

import com.galvitia.cgp.viewmodel.CinepassViewModel;

import net.cytenix.Pathe2.R;

/**
 * Data-binding base for view_cinepass_item, one pass offer of the tariffs; ViewCinepassItemBindingImpl is the concrete class.
 */
public abstract class ViewCinepassItemBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; the getter returns whatever was last set.
   */
  @Bindable
  protected CinepassViewModel mViewModelCinepassItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * ViewCinepassItemBindingImpl passes 0.
   */
  protected ViewCinepassItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the Impl, this only stores the value. It sets no dirty bit and requests no rebind.
   */
  public abstract void setViewModelCinepassItem(@Nullable CinepassViewModel viewModelCinepassItem);

  @Nullable
  public CinepassViewModel getViewModelCinepassItem() {
    return mViewModelCinepassItem;
  }

  @NonNull
  public static ViewCinepassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one. The deprecated overload does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCinepassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCinepassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCinepassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload produces a binding of this one layout.
    return ViewDataBinding.<ViewCinepassItemBinding>inflateInternal(inflater, R.layout.view_cinepass_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewCinepassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCinepassItemBinding>inflateInternal(inflater, R.layout.view_cinepass_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewCinepassItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a view_cinepass_item layout.
    return (ViewCinepassItemBinding)bind(component, view, R.layout.view_cinepass_item);
  }
}
