/*
 * Binds the fragment_a_la_une_slides layout: a LinearLayout root with a close ImageView, a
 * RecyclerView of slides and a cinema-name TextView. The inflate overloads inflate without
 * attaching, optionally add the root to parent themselves, and always finish in bind. bind
 * resolves the three children by id, casts the root, and returns the binding or throws naming the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentALaUneSlidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewCloseALaUneSlides;

  @NonNull
  public final RecyclerView recyclerviewALaUneSlides;

  @NonNull
  public final TextView textviewCinemaName;

  private FragmentALaUneSlidesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewCloseALaUneSlides,
      @NonNull RecyclerView recyclerviewALaUneSlides, @NonNull TextView textviewCinemaName) {
    this.rootView = rootView;
    this.imageviewCloseALaUneSlides = imageviewCloseALaUneSlides;
    this.recyclerviewALaUneSlides = recyclerviewALaUneSlides;
    this.textviewCinemaName = textviewCinemaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentALaUneSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentALaUneSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_a_la_une_slides, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentALaUneSlidesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run close button, list, cinema name; a missing close button stops binding
      // before the list is even searched.
      id = R.id.imageview_close_a_la_une_slides;
      ImageView imageviewCloseALaUneSlides = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseALaUneSlides == null) {
        break missingId;
      }

      id = R.id.recyclerview_a_la_une_slides;
      RecyclerView recyclerviewALaUneSlides = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewALaUneSlides == null) {
        break missingId;
      }

      id = R.id.textview_cinema_name;
      TextView textviewCinemaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all three children were found,
      // so a missing child is reported before any root type mismatch.
      return new FragmentALaUneSlidesBinding((LinearLayout) rootView, imageviewCloseALaUneSlides,
          recyclerviewALaUneSlides, textviewCinemaName);
    }
    // Names the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
