/*
 * Data-binding holder for the adapter_service_view_holder layout, exposing three views and a
 * TariffListViewModel variable. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The
 * non-deprecated overloads forward with a null binding component. The class is abstract, so the
 * variable setter is supplied by a subclass.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitia.cgp.viewmodel.TariffListViewModel;

import net.cytenix.Pathe2.R;

public abstract class AdapterServiceViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutGift;

  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final TextView textviewServiceTitle;

  /**
   * Read by getViewModelServices; it is null until something assigns it, and the abstract setter
   * leaves storing a value to a subclass.
   */
  protected TariffListViewModel mViewModelServices;

  /**
   * _root and _localFieldCount go straight to ViewDataBinding; this constructor only records the
   * three view references.
   */
  public AdapterServiceViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutGift, RecyclerView recyclerViewServices,
      TextView textviewServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGift = layoutGift;
    this.recyclerViewServices = recyclerViewServices;
    this.textviewServiceTitle = textviewServiceTitle;
  }

  public abstract void setViewModelServices(@Nullable TariffListViewModel viewModelServices);

  @Nullable
  public TariffListViewModel getViewModelServices() {
    return mViewModelServices;
  }

  @NonNull
  public static AdapterServiceViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component to the deprecated four-argument overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AdapterServiceViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload taking an Object component, with null, so the view is
    // inflated with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static AdapterServiceViewHolderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static AdapterServiceViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for it, typed to this
    // class by the generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterServiceViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_view_holder, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterServiceViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding type, hence the cast; the layout id tells it
    // which layout the view was inflated from.
    return (AdapterServiceViewHolderBinding)bind(component, view, R.layout.adapter_service_view_holder);
  }
}
