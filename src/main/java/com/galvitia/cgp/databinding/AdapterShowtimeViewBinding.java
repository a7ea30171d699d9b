/*
 * Gives typed access to the adapter_showtime_view layout: a showtime list, an included skeleton, a
 * next-showtime button and label, a no-session container with an image and text, a reset control
 * and a divider. inflate always defers to bind. bind resolves nine ids in a fixed order and wraps
 * the skeleton with SkeletonShowtimeOnlyBinding. It builds the instance only when every lookup
 * succeeds; otherwise it throws naming the first missing id.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of adapter_showtime_view, the showtimes of a film in one cinema, with its empty state.
 */
public final class AdapterShowtimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an AppCompatButton found by id. A view of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonNextseanceFilm;

  /**
   * It is typed as TextView, so the view with this id only has to be a TextView or a subclass of
   * one.
   */
  @NonNull
  public final TextView buttonResetFilter;

  /**
   * This is kept as a plain View, so the id may belong to any view type without a cast failing.
   */
  @NonNull
  public final View dividerAdapterShowtime;

  /**
   * This holds the binding of the included skeleton layout, not its View. The skeleton's children
   * are reached through it.
   */
  @NonNull
  public final SkeletonShowtimeOnlyBinding layoutSkeleton;

  /**
   * This is the container found by id. The binding itself never changes its visibility.
   */
  @NonNull
  public final LinearLayout linearLayoutNoseanceFilm;

  @NonNull
  public final ImageView noSessionsBgImage;

  @NonNull
  public final RecyclerView recyclerviewSeanceAdaptercinemaseance;

  @NonNull
  public final TextView textviewNextseanceFilm;

  @NonNull
  public final TextView textviewNoSession;

  private AdapterShowtimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNextseanceFilm, @NonNull TextView buttonResetFilter,
      @NonNull View dividerAdapterShowtime, @NonNull SkeletonShowtimeOnlyBinding layoutSkeleton,
      @NonNull LinearLayout linearLayoutNoseanceFilm, @NonNull ImageView noSessionsBgImage,
      @NonNull RecyclerView recyclerviewSeanceAdaptercinemaseance,
      @NonNull TextView textviewNextseanceFilm, @NonNull TextView textviewNoSession) {
    this.rootView = rootView;
    this.buttonNextseanceFilm = buttonNextseanceFilm;
    this.buttonResetFilter = buttonResetFilter;
    this.dividerAdapterShowtime = dividerAdapterShowtime;
    this.layoutSkeleton = layoutSkeleton;
    this.linearLayoutNoseanceFilm = linearLayoutNoseanceFilm;
    this.noSessionsBgImage = noSessionsBgImage;
    this.recyclerviewSeanceAdaptercinemaseance = recyclerviewSeanceAdaptercinemaseance;
    this.textviewNextseanceFilm = textviewNextseanceFilm;
    this.textviewNoSession = textviewNoSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShowtimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShowtimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root and not parent. Attaching
    // later with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_showtime_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShowtimeViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id on the missing view. Later lookups are skipped.
    missingId: {
      id = R.id.button_nextseance_film;
      AppCompatButton buttonNextseanceFilm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNextseanceFilm == null) {
        break missingId;
      }

      id = R.id.button_reset_filter;
      TextView buttonResetFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonResetFilter == null) {
        break missingId;
      }

      // This lookup needs no cast, because the field is a plain View.
      id = R.id.divider_adapter_showtime;
      View dividerAdapterShowtime = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdapterShowtime == null) {
        break missingId;
      }

      // The include is checked for null as a plain View, then wrapped with
      // SkeletonShowtimeOnlyBinding.bind before the remaining lookups run.
      id = R.id.layout_skeleton;
      View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkeleton == null) {
        break missingId;
      }
      SkeletonShowtimeOnlyBinding binding_layoutSkeleton = SkeletonShowtimeOnlyBinding.bind(layoutSkeleton);

      id = R.id.linear_layout_noseance_film;
      LinearLayout linearLayoutNoseanceFilm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoseanceFilm == null) {
        break missingId;
      }

      id = R.id.no_sessions_bg_image;
      ImageView noSessionsBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noSessionsBgImage == null) {
        break missingId;
      }

      id = R.id.recyclerview_seance_adaptercinemaseance;
      RecyclerView recyclerviewSeanceAdaptercinemaseance = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSeanceAdaptercinemaseance == null) {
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

      // Reached only when all nine lookups returned views. The root cast requires a
      // ConstraintLayout.
      return new AdapterShowtimeViewBinding((ConstraintLayout) rootView, buttonNextseanceFilm,
          buttonResetFilter, dividerAdapterShowtime, binding_layoutSkeleton,
          linearLayoutNoseanceFilm, noSessionsBgImage, recyclerviewSeanceAdaptercinemaseance,
          textviewNextseanceFilm, textviewNoSession);
    }
    // For example, if every view exists except textview_no_session, id ends on that value and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
