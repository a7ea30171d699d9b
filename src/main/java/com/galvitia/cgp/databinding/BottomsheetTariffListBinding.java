/*
 * The data-binding class for the tariff-list bottom sheet, exposing its frames, panels, three
 * RecyclerViews and text views plus a TariffListViewModel variable. Unlike the view-binding
 * classes, it extends ViewDataBinding and is abstract. Inflation and binding go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with the bottomsheet_tariff_list layout
 * id, and the view-model setter is left for a subclass to implement. Every public overload funnels
 * into one of two deprecated methods that take a component argument, passing null when none is
 * given.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitia.cgp.viewmodel.TariffListViewModel;

import net.cytenix.Pathe2.R;

public abstract class BottomsheetTariffListBinding extends ViewDataBinding {
  public final FrameLayout framelayoutCinepass;

  public final FrameLayout framelayoutEcards;

  public final ConstraintLayout layoutAdditionalPrice;

  public final ConstraintLayout layoutCards;

  public final ConstraintLayout layoutCinepass;

  public final RecyclerView recyclerViewLegends;

  public final RecyclerView recyclerviewTariffs;

  public final RecyclerView recyclerviewTariffsAdditional;

  public final TextView textViewPriceTerms;

  public final TextView textviewAdditionalTitle;

  public final TextView textviewCardTitle;

  public final TextView textviewCinepassTitle;

  public final TextView textviewTariffDes;

  public final TextView textviewTariffTitle;

  /**
   * Not assigned in the constructor, so it stays null until a subclass stores a view model;
   * getViewModelAllTariffs returns it as is.
   */
  protected TariffListViewModel mViewModelAllTariffs;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the remaining
   * arguments only fill the public view fields.
   */
  public BottomsheetTariffListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framelayoutCinepass, FrameLayout framelayoutEcards,
      ConstraintLayout layoutAdditionalPrice, ConstraintLayout layoutCards,
      ConstraintLayout layoutCinepass, RecyclerView recyclerViewLegends,
      RecyclerView recyclerviewTariffs, RecyclerView recyclerviewTariffsAdditional,
      TextView textViewPriceTerms, TextView textviewAdditionalTitle, TextView textviewCardTitle,
      TextView textviewCinepassTitle, TextView textviewTariffDes, TextView textviewTariffTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayoutCinepass = framelayoutCinepass;
    this.framelayoutEcards = framelayoutEcards;
    this.layoutAdditionalPrice = layoutAdditionalPrice;
    this.layoutCards = layoutCards;
    this.layoutCinepass = layoutCinepass;
    this.recyclerViewLegends = recyclerViewLegends;
    this.recyclerviewTariffs = recyclerviewTariffs;
    this.recyclerviewTariffsAdditional = recyclerviewTariffsAdditional;
    this.textViewPriceTerms = textViewPriceTerms;
    this.textviewAdditionalTitle = textviewAdditionalTitle;
    this.textviewCardTitle = textviewCardTitle;
    this.textviewCinepassTitle = textviewCinepassTitle;
    this.textviewTariffDes = textviewTariffDes;
    this.textviewTariffTitle = textviewTariffTitle;
  }

  /**
   * Abstract, so the way a view model reaches the layout is defined by the concrete subclass, not
   * here.
   */
  public abstract void setViewModelAllTariffs(TariffListViewModel viewModelAllTariffs);

  public TariffListViewModel getViewModelAllTariffs() {
    return mViewModelAllTariffs;
  }

  public static BottomsheetTariffListBinding inflate(LayoutInflater inflater) {
    // Chains to inflate(inflater, null) and then to the four-argument form, with no parent, no
    // attach and a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  public static BottomsheetTariffListBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  public static BottomsheetTariffListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies a null component; the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static BottomsheetTariffListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates bottomsheet_tariff_list and returns its binding, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<BottomsheetTariffListBinding>inflateInternal(inflater, R.layout.bottomsheet_tariff_list, root, attachToRoot, component);
  }

  public static BottomsheetTariffListBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static BottomsheetTariffListBinding bind(View view, Object component) {
    // The cast relies on view being inflated from bottomsheet_tariff_list. bind(view) reaches this
    // line with a null component.
    return (BottomsheetTariffListBinding)ViewDataBinding.bind(component, view, R.layout.bottomsheet_tariff_list);
  }
}
