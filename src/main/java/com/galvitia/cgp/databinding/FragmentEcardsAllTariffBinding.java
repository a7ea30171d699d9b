/*
 * Declares the data-binding view holder for an e-card tariff layout with a root container, a
 * recycler view and a bindable TariffListViewModel. All inflate and bind overloads go through
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component when the caller
 * gives none. The subclass implements setViewModelEcards and the view updates; this class only
 * keeps the view references and exposes the view model.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitia.cgp.viewmodel.TariffListViewModel;

import net.cytenix.Pathe2.R;

public abstract class FragmentEcardsAllTariffBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutEcardfragment;

  @NonNull
  public final RecyclerView recyclerViewEcard;

  /**
   * Written by the subclass setter and read back by getViewModelEcards; null until a view model is
   * set.
   */
  @Bindable
  protected TariffListViewModel mViewModelEcards;

  /**
   * The view references are final, so they are fixed once the subclass has mapped them from the
   * layout.
   */
  public FragmentEcardsAllTariffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutEcardfragment,
      RecyclerView recyclerViewEcard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutEcardfragment = constraintLayoutEcardfragment;
    this.recyclerViewEcard = recyclerViewEcard;
  }

  public abstract void setViewModelEcards(@Nullable TariffListViewModel viewModelEcards);

  @Nullable
  public TariffListViewModel getViewModelEcards() {
    return mViewModelEcards;
  }

  /**
   * The three-argument form adds the inflated layout to root when attachToRoot is true; the
   * one-argument form never attaches.
   */
  @NonNull
  public static FragmentEcardsAllTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEcardsAllTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEcardsAllTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcardsAllTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcardsAllTariffBinding>inflateInternal(inflater, R.layout.fragment_ecards_all_tariff, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEcardsAllTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEcardsAllTariffBinding>inflateInternal(inflater, R.layout.fragment_ecards_all_tariff, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEcardsAllTariffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind wraps a view that is already inflated; the cast assumes this layout id maps to this
    // binding type.
    return (FragmentEcardsAllTariffBinding)bind(component, view, R.layout.fragment_ecards_all_tariff);
  }
}
