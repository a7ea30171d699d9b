/*
 * Wraps the inflated adapter_cinema_showtime_in_techno layout, whose root is a LinearLayout, in an
 * object that holds typed references to that root and to thirteen child views, one of which is
 * wrapped in a nested SkeletonTechnoShowsShowtimesBinding. Control runs one way: either inflate
 * overload inflates the layout and hands the root to bind. bind finds each child by id, casts it
 * and passes them all to the private constructor. If any child is absent, bind throws rather than
 * return a partly filled object, so every view reference in a returned instance is non-null.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Instances can only be obtained through bind, directly or via inflate, because the constructor is
 * private; all fields are final and set once, so a binding never changes after it is built.
 */
public final class AdapterCinemaShowtimeInTechnoBinding implements ViewBinding {

  public final AppCompatButton buttonNextseanceFilm;

  public final ConstraintLayout constraintLayoutSeancesCinemaShowtimeList;

  /**
   * Typed as ImageView, matching the cast in bind, so callers get only ImageView methods here
   * without casting further.
   */
  public final ImageView imageButtonGotoDetailsCinemaShowtimesTechno;

  /**
   * Two separate ImageButton references, each found under its own id, are held for the favorite
   * controls.
   */
  public final ImageButton imageviewFavoriteInactiveTechnoCinema;

  public final ImageButton imageviewFavoriteTechnoCinema;

  public final LinearLayout linearLayoutNoseanceCinemaShowtimesTechno;

  public final ConstraintLayout linearlayoutTechnoCinemaAdaptertechnoCinemaseance;

  public final ImageView noSessionsBgImage;

  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
   * the narrower LinearLayout type.
   */
  private final LinearLayout rootView;

  public final RecyclerView recyclerviewSeanceCinemaShowtimesTechno;

  /**
   * A nested binding rather than a View: bind wraps the child found under
   * skeleton_seances_cinema_showtime_list so callers reach that child's own views through it.
   */
  public final SkeletonTechnoShowsShowtimesBinding skeletonSeancesCinemaShowtimeList;

  public final TextView textviewCinemaNameCinemaShowtimesTechno;

  public final TextView textviewNextseanceFilm;

  public final TextView textviewNoSession;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument arrives non-null and
   * already cast to its declared type.
   */
  private AdapterCinemaShowtimeInTechnoBinding(LinearLayout rootView,
      AppCompatButton buttonNextseanceFilm, ConstraintLayout constraintLayoutSeancesCinemaShowtimeList,
      ImageView imageButtonGotoDetailsCinemaShowtimesTechno,
      ImageButton imageviewFavoriteInactiveTechnoCinema, ImageButton imageviewFavoriteTechnoCinema,
      LinearLayout linearLayoutNoseanceCinemaShowtimesTechno,
      ConstraintLayout linearlayoutTechnoCinemaAdaptertechnoCinemaseance,
      ImageView noSessionsBgImage, RecyclerView recyclerviewSeanceCinemaShowtimesTechno,
      SkeletonTechnoShowsShowtimesBinding skeletonSeancesCinemaShowtimeList,
      TextView textviewCinemaNameCinemaShowtimesTechno, TextView textviewNextseanceFilm,
      TextView textviewNoSession) {
    this.rootView = rootView;
    this.buttonNextseanceFilm = buttonNextseanceFilm;
    this.constraintLayoutSeancesCinemaShowtimeList = constraintLayoutSeancesCinemaShowtimeList;
    this.imageButtonGotoDetailsCinemaShowtimesTechno = imageButtonGotoDetailsCinemaShowtimesTechno;
    this.imageviewFavoriteInactiveTechnoCinema = imageviewFavoriteInactiveTechnoCinema;
    this.imageviewFavoriteTechnoCinema = imageviewFavoriteTechnoCinema;
    this.linearLayoutNoseanceCinemaShowtimesTechno = linearLayoutNoseanceCinemaShowtimesTechno;
    this.linearlayoutTechnoCinemaAdaptertechnoCinemaseance = linearlayoutTechnoCinemaAdaptertechnoCinemaseance;
    this.noSessionsBgImage = noSessionsBgImage;
    this.recyclerviewSeanceCinemaShowtimesTechno = recyclerviewSeanceCinemaShowtimesTechno;
    this.skeletonSeancesCinemaShowtimeList = skeletonSeancesCinemaShowtimeList;
    this.textviewCinemaNameCinemaShowtimesTechno = textviewCinemaNameCinemaShowtimesTechno;
    this.textviewNextseanceFilm = textviewNextseanceFilm;
    this.textviewNoSession = textviewNoSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCinemaShowtimeInTechnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCinemaShowtimeInTechnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only to build the root's
    // layout params and never attaches it; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.adapter_cinema_showtime_in_techno, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookup and validation is delegated to bind, so both inflate paths fail the same way
    // on a layout that lacks a required child.
    return bind(root);
  }

  @NonNull
  public static AdapterCinemaShowtimeInTechnoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each break jumps past the return to the error lines below, while id still holds the id that
    // failed, so only the first missing child in this lookup order is reported.
    missingId: {
      id = R.id.button_nextseance_film;
      AppCompatButton buttonNextseanceFilm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNextseanceFilm == null) {
        break missingId;
      }

      id = R.id.constraint_layout_seances_cinema_showtime_list;
      ConstraintLayout constraintLayoutSeancesCinemaShowtimeList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSeancesCinemaShowtimeList == null) {
        break missingId;
      }

      id = R.id.image_button_goto_details_cinema_showtimes_techno;
      // The cast accepts any ImageView subclass placed under this id; a view of an unrelated type
      // under this id would throw ClassCastException here, not the missing-view error.
      ImageView imageButtonGotoDetailsCinemaShowtimesTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGotoDetailsCinemaShowtimesTechno == null) {
        break missingId;
      }

      id = R.id.imageview_favorite_inactive_techno_cinema;
      ImageButton imageviewFavoriteInactiveTechnoCinema = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageviewFavoriteInactiveTechnoCinema == null) {
        break missingId;
      }

      id = R.id.imageview_favorite_techno_cinema;
      ImageButton imageviewFavoriteTechnoCinema = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageviewFavoriteTechnoCinema == null) {
        break missingId;
      }

      id = R.id.linearLayout_noseance_cinema_showtimes_techno;
      LinearLayout linearLayoutNoseanceCinemaShowtimesTechno = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoseanceCinemaShowtimesTechno == null) {
        break missingId;
      }

      id = R.id.linearlayout_techno_cinema_adaptertechno_cinemaseance;
      ConstraintLayout linearlayoutTechnoCinemaAdaptertechnoCinemaseance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTechnoCinemaAdaptertechnoCinemaseance == null) {
        break missingId;
      }

      id = R.id.no_sessions_bg_image;
      ImageView noSessionsBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noSessionsBgImage == null) {
        break missingId;
      }

      id = R.id.recyclerview_seance_cinema_showtimes_techno;
      RecyclerView recyclerviewSeanceCinemaShowtimesTechno = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSeanceCinemaShowtimesTechno == null) {
        break missingId;
      }

      id = R.id.skeleton_seances_cinema_showtime_list;
      // Kept as a plain View because it is only used as the root handed to the nested binding
      // below.
      View skeletonSeancesCinemaShowtimeList = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSeancesCinemaShowtimeList == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the remaining
      // lookups, so anything it does on its own layout happens before the later ids are checked.
      SkeletonTechnoShowsShowtimesBinding binding_skeletonSeancesCinemaShowtimeList = SkeletonTechnoShowsShowtimesBinding.bind(skeletonSeancesCinemaShowtimeList);

      id = R.id.textview_cinema_name_cinema_showtimes_techno;
      TextView textviewCinemaNameCinemaShowtimesTechno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaNameCinemaShowtimesTechno == null) {
        break missingId;
      }

      id = R.id.textview_nextseance_film;
      TextView textviewNextseanceFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNextseanceFilm == null) {
        break missingId;
      }

      id = R.id.textview_no_session;
      TextView textviewNoSession = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewNoSession == null) {
        break missingId;
      }

      // The root cast requires the inflated or supplied view to be a LinearLayout; any other root
      // type throws ClassCastException.
      return new AdapterCinemaShowtimeInTechnoBinding((LinearLayout) rootView, buttonNextseanceFilm,
          constraintLayoutSeancesCinemaShowtimeList, imageButtonGotoDetailsCinemaShowtimesTechno,
          imageviewFavoriteInactiveTechnoCinema, imageviewFavoriteTechnoCinema,
          linearLayoutNoseanceCinemaShowtimesTechno, linearlayoutTechnoCinemaAdaptertechnoCinemaseance,
          noSessionsBgImage, recyclerviewSeanceCinemaShowtimesTechno,
          binding_skeletonSeancesCinemaShowtimeList, textviewCinemaNameCinemaShowtimesTechno,
          textviewNextseanceFilm, textviewNoSession);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // exception names the missing child in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report a layout that lacks a required child; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
