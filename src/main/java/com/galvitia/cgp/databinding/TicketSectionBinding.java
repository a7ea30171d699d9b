/*
 * Binds a ticket section: a constraint layout root with a tab strip, a background image, a
 * reservation list, an included separator and a title text. bind resolves these in order, reusing
 * the root as layoutTicket and wrapping the separator in its own binding. The results go to the
 * private constructor, so a built binding always has every field set.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.R;

public final class TicketSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TabLayout. The cast in bind fails with ClassCastException if the layout uses a
   * different class for this id.
   */
  @NonNull
  public final TabLayout dotsIndicator;

  @NonNull
  public final ImageView imageviewBackgroundFilm;

  /**
   * The same object as getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutTicket;

  @NonNull
  public final RecyclerView recyclerViewReservation;

  /**
   * Holds the binding of the included separator, not the separator view itself.
   */
  @NonNull
  public final ViewLineSeparatorBinding separator;

  @NonNull
  public final TextView textviewListcategorieTitle;

  private TicketSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout dotsIndicator, @NonNull ImageView imageviewBackgroundFilm,
      @NonNull ConstraintLayout layoutTicket, @NonNull RecyclerView recyclerViewReservation,
      @NonNull ViewLineSeparatorBinding separator, @NonNull TextView textviewListcategorieTitle) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.imageviewBackgroundFilm = imageviewBackgroundFilm;
    this.layoutTicket = layoutTicket;
    this.recyclerViewReservation = recyclerViewReservation;
    this.separator = separator;
    this.textviewListcategorieTitle = textviewListcategorieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      TabLayout dotsIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imageview_background_film;
      ImageView imageviewBackgroundFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackgroundFilm == null) {
        break missingId;
      }

      // Sits between lookups but involves none, so it can never be the step whose id is reported.
      ConstraintLayout layoutTicket = (ConstraintLayout) rootView;

      id = R.id.recyclerView_reservation;
      RecyclerView recyclerViewReservation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReservation == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup. If it throws, the exception propagates from
      // here and the title is never checked.
      ViewLineSeparatorBinding binding_separator = ViewLineSeparatorBinding.bind(separator);

      id = R.id.textview_listcategorie_title;
      TextView textviewListcategorieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewListcategorieTitle == null) {
        break missingId;
      }

      return new TicketSectionBinding((ConstraintLayout) rootView, dotsIndicator,
          imageviewBackgroundFilm, layoutTicket, recyclerViewReservation, binding_separator,
          textviewListcategorieTitle);
    }
    // id holds whichever of the four looked-up ids was absent first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
