/*
 * Binds the fragment_cinema_compare layout, whose root is a RelativeLayout, to twelve typed child
 * fields. The child views are a search EditText, a RecyclerView, labels, icons and two layout
 * containers. The views are found either by inflating the layout through the inflate overloads or
 * by passing an existing root to bind. bind walks the ids in order and builds the object only if
 * every lookup succeeds, so a caller never receives a binding with a null field. The first missing
 * id is turned into an exception message.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentCinemaCompareBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutCinemasearch;

  @NonNull
  public final EditText edittextTextsearchCinemasearch;

  @NonNull
  public final ImageView imageviewBackCompare;

  @NonNull
  public final ImageView imageviewCloseCompare;

  @NonNull
  public final TextView labelClear;

  @NonNull
  public final TextView labelCompareButton;

  @NonNull
  public final TextView labelSelectedCinema;

  @NonNull
  public final LinearLayout layoutButtonCompare;

  /**
   * Typed as a TextView, not as a list widget, as the cast in bind shows; the RecyclerView field
   * is recyclerviewResultCinemasearch.
   */
  @NonNull
  public final TextView listCinemasSelected;

  @NonNull
  public final RecyclerView recyclerviewResultCinemasearch;

  @NonNull
  public final TextView textAllCinemas;

  @NonNull
  public final TextView textFindCinema;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private FragmentCinemaCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCinemasearch,
      @NonNull EditText edittextTextsearchCinemasearch, @NonNull ImageView imageviewBackCompare,
      @NonNull ImageView imageviewCloseCompare, @NonNull TextView labelClear,
      @NonNull TextView labelCompareButton, @NonNull TextView labelSelectedCinema,
      @NonNull LinearLayout layoutButtonCompare, @NonNull TextView listCinemasSelected,
      @NonNull RecyclerView recyclerviewResultCinemasearch, @NonNull TextView textAllCinemas,
      @NonNull TextView textFindCinema) {
    this.rootView = rootView;
    this.constraintLayoutCinemasearch = constraintLayoutCinemasearch;
    this.edittextTextsearchCinemasearch = edittextTextsearchCinemasearch;
    this.imageviewBackCompare = imageviewBackCompare;
    this.imageviewCloseCompare = imageviewCloseCompare;
    this.labelClear = labelClear;
    this.labelCompareButton = labelCompareButton;
    this.labelSelectedCinema = labelSelectedCinema;
    this.layoutButtonCompare = layoutButtonCompare;
    this.listCinemasSelected = listCinemasSelected;
    this.recyclerviewResultCinemasearch = recyclerviewResultCinemasearch;
    this.textAllCinemas = textAllCinemas;
    this.textFindCinema = textFindCinema;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCinemaCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the root therefore gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCinemaCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_cinema_compare, parent, false);
    // parent is used without a null check on this branch, so callers asking to attach must supply
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws. For example, if label_clear is absent, lookups
   * one to four pass, the fifth breaks out with id equal to R.id.label_clear, and the exception
   * names that resource.
   */
  @NonNull
  public static FragmentCinemaCompareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a single exit for all failures: any break skips the constructor
    // call and lands on the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.constraintLayout_cinemasearch;
      // Each cast assumes the view under that id has the expected type; a different widget type
      // fails with ClassCastException instead of the missing-view message.
      ConstraintLayout constraintLayoutCinemasearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCinemasearch == null) {
        break missingId;
      }

      id = R.id.edittext_textsearch_cinemasearch;
      EditText edittextTextsearchCinemasearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edittextTextsearchCinemasearch == null) {
        break missingId;
      }

      id = R.id.imageview_back_compare;
      ImageView imageviewBackCompare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackCompare == null) {
        break missingId;
      }

      id = R.id.imageview_close_compare;
      ImageView imageviewCloseCompare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseCompare == null) {
        break missingId;
      }

      id = R.id.label_clear;
      TextView labelClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelClear == null) {
        break missingId;
      }

      id = R.id.label_compare_button;
      TextView labelCompareButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCompareButton == null) {
        break missingId;
      }

      id = R.id.label_selected_cinema;
      TextView labelSelectedCinema = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSelectedCinema == null) {
        break missingId;
      }

      id = R.id.layout_button_compare;
      LinearLayout layoutButtonCompare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonCompare == null) {
        break missingId;
      }

      id = R.id.list_cinemas_selected;
      TextView listCinemasSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCinemasSelected == null) {
        break missingId;
      }

      id = R.id.recyclerview_result_cinemasearch;
      RecyclerView recyclerviewResultCinemasearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewResultCinemasearch == null) {
        break missingId;
      }

      id = R.id.text_all_cinemas;
      TextView textAllCinemas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAllCinemas == null) {
        break missingId;
      }

      id = R.id.text_find_cinema;
      TextView textFindCinema = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFindCinema == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; this runs only
      // after all twelve children have been found.
      return new FragmentCinemaCompareBinding((RelativeLayout) rootView,
          constraintLayoutCinemasearch, edittextTextsearchCinemasearch, imageviewBackCompare,
          imageviewCloseCompare, labelClear, labelCompareButton, labelSelectedCinema,
          layoutButtonCompare, listCinemasSelected, recyclerviewResultCinemasearch,
          textAllCinemas, textFindCinema);
    }
    // The resource name is looked up only on failure, so successful binds avoid the resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
