/*
 * Declares the data-binding view holder for a tariff list layout: a subscribe button, a
 * description text, the root container and a recycler view, plus a bindable TariffListViewModel.
 * The static inflate and bind overloads all funnel into ViewDataBinding's inflateInternal or bind
 * with this layout's id, falling back to DataBindingUtil's default component when none is given.
 * The concrete subclass supplies setViewModelTariffList and the actual view updates; this class
 * only stores the view references and exposes the current view model.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitia.cgp.viewmodel.TariffListViewModel;

import net.cytenix.Pathe2.R;

public abstract class FragmentCinepassAllTariffBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSubscribeCinepass;

  @NonNull
  public final TextView cinepassDes;

  @NonNull
  public final ConstraintLayout constraintLayoutEcardfragment;

  @NonNull
  public final RecyclerView recyclerviewCinepass;

  /**
   * Written by the subclass setter and returned by getViewModelTariffList; null until a view model
   * is set.
   */
  @Bindable
  protected TariffListViewModel mViewModelTariffList;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the view references are final, so
   * they are fixed once the subclass has mapped them from the layout.
   */
  public FragmentCinepassAllTariffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonSubscribeCinepass, TextView cinepassDes,
      ConstraintLayout constraintLayoutEcardfragment, RecyclerView recyclerviewCinepass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubscribeCinepass = buttonSubscribeCinepass;
    this.cinepassDes = cinepassDes;
    this.constraintLayoutEcardfragment = constraintLayoutEcardfragment;
    this.recyclerviewCinepass = recyclerviewCinepass;
  }

  /**
   * The subclass stores the value in mViewModelTariffList and marks the binding dirty so the
   * recycler adapter is refreshed.
   */
  public abstract void setViewModelTariffList(@Nullable TariffListViewModel viewModelTariffList);

  @Nullable
  public TariffListViewModel getViewModelTariffList() {
    return mViewModelTariffList;
  }

  /**
   * Supplies the default component so callers need not pass one; with attachToRoot true the
   * inflated layout is added to root.
   */
  @NonNull
  public static FragmentCinepassAllTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCinepassAllTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCinepassAllTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCinepassAllTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCinepassAllTariffBinding>inflateInternal(inflater, R.layout.fragment_cinepass_all_tariff, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCinepassAllTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCinepassAllTariffBinding>inflateInternal(inflater, R.layout.fragment_cinepass_all_tariff, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCinepassAllTariffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind wraps a view that is already inflated; the cast relies on this layout id mapping to
    // this binding type.
    return (FragmentCinepassAllTariffBinding)bind(component, view, R.layout.fragment_cinepass_all_tariff);
  }
}
