/*
 * Binds the views of a cinemas list layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and throws a NullPointerException naming the first one it cannot
 * find; otherwise it builds an instance whose fields never change. Two children are included
 * layouts, so they are exposed as their own binding objects rather than as plain views.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentCinemasListInFilmDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cinemasInCountry;

  @NonNull
  public final ConstraintLayout fragmentCinemasListInFilmDetail;

  @NonNull
  public final TextView messageActionButton;

  @NonNull
  public final ConstraintLayout messageAlertView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTitle;

  /**
   * noSessionsContainer and separator hold nested bindings built by those layouts' own bind
   * methods, so their inner views are reached through them.
   */
  @NonNull
  public final LayoutEmptySessionsBinding noSessionsContainer;

  @NonNull
  public final RecyclerView recyclerViewCinemasInFilmDetails;

  @NonNull
  public final ViewLineSeparatorBinding separator;

  @NonNull
  public final LinearLayout skeletonMyCinemas;

  private FragmentCinemasListInFilmDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cinemasInCountry, @NonNull ConstraintLayout fragmentCinemasListInFilmDetail,
      @NonNull TextView messageActionButton, @NonNull ConstraintLayout messageAlertView,
      @NonNull TextView messageText, @NonNull TextView messageTitle,
      @NonNull LayoutEmptySessionsBinding noSessionsContainer,
      @NonNull RecyclerView recyclerViewCinemasInFilmDetails,
      @NonNull ViewLineSeparatorBinding separator, @NonNull LinearLayout skeletonMyCinemas) {
    this.rootView = rootView;
    this.cinemasInCountry = cinemasInCountry;
    this.fragmentCinemasListInFilmDetail = fragmentCinemasListInFilmDetail;
    this.messageActionButton = messageActionButton;
    this.messageAlertView = messageAlertView;
    this.messageText = messageText;
    this.messageTitle = messageTitle;
    this.noSessionsContainer = noSessionsContainer;
    this.recyclerViewCinemasInFilmDetails = recyclerViewCinemasInFilmDetails;
    this.separator = separator;
    this.skeletonMyCinemas = skeletonMyCinemas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCinemasListInFilmDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCinemasListInFilmDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater take layout
    // parameters from parent; attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cinemas_list_in_film_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCinemasListInFilmDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break skips every later lookup, so only the first missing view in this order is reported;
    // if both message_text and message_title are absent, the error names message_text.
    missingId: {
      id = R.id.cinemas_in_country;
      TextView cinemasInCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cinemasInCountry == null) {
        break missingId;
      }

      // The root itself fills this field, so fragmentCinemasListInFilmDetail and getRoot() return
      // the same object; a root that is not a ConstraintLayout fails here with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout fragmentCinemasListInFilmDetail = (ConstraintLayout) rootView;

      id = R.id.message_action_button;
      TextView messageActionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageActionButton == null) {
        break missingId;
      }

      id = R.id.message_alert_view;
      ConstraintLayout messageAlertView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageAlertView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.noSessionsContainer;
      View noSessionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noSessionsContainer == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own bind, which checks that layout's
      // children in turn.
      LayoutEmptySessionsBinding binding_noSessionsContainer = LayoutEmptySessionsBinding.bind(noSessionsContainer);

      id = R.id.recyclerViewCinemasInFilmDetails;
      RecyclerView recyclerViewCinemasInFilmDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCinemasInFilmDetails == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      ViewLineSeparatorBinding binding_separator = ViewLineSeparatorBinding.bind(separator);

      id = R.id.skeleton_my_cinemas;
      LinearLayout skeletonMyCinemas = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonMyCinemas == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new FragmentCinemasListInFilmDetailFragmentBinding((ConstraintLayout) rootView,
          cinemasInCountry, fragmentCinemasListInFilmDetail, messageActionButton, messageAlertView,
          messageText, messageTitle, binding_noSessionsContainer, recyclerViewCinemasInFilmDetails,
          binding_separator, skeletonMyCinemas);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
