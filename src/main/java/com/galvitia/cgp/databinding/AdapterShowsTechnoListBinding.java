/*
 * Gives typed access to the adapter_shows_techno_list layout: a poster ImageView, a cinemas
 * RecyclerView and a title TextView under a ConstraintLayout root. inflate defers to bind. bind
 * rejects a null root up front, then resolves the three ids in order and throws naming the first
 * one that is missing.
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

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_shows_techno_list, the films of an experience.
 */
public final class AdapterShowsTechnoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewPosterShowTechno;

  /**
   * This is the list view found by id. Its adapter is set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerviewCinemasShowTechno;

  @NonNull
  public final TextView textviewTitleShowTechno;

  private AdapterShowsTechnoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewPosterShowTechno, @NonNull RecyclerView recyclerviewCinemasShowTechno,
      @NonNull TextView textviewTitleShowTechno) {
    this.rootView = rootView;
    this.imageviewPosterShowTechno = imageviewPosterShowTechno;
    this.recyclerviewCinemasShowTechno = recyclerviewCinemasShowTechno;
    this.textviewTitleShowTechno = textviewTitleShowTechno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShowsTechnoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShowsTechnoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root. Attaching with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.adapter_shows_techno_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShowsTechnoListBinding bind(@NonNull View rootView) {
    // Fails early, with the message "rootView", when given null, instead of failing later inside a
    // lookup or at getResources.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id;
    missingId: {
      id = R.id.imageview_poster_show_techno;
      // The generic lookup infers the target type from the variable, so a view of another type
      // still throws ClassCastException, just without a visible cast.
      ImageView imageviewPosterShowTechno = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPosterShowTechno == null) {
        break missingId;
      }

      id = R.id.recyclerview_cinemas_show_techno;
      RecyclerView recyclerviewCinemasShowTechno = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCinemasShowTechno == null) {
        break missingId;
      }

      id = R.id.textview_title_show_techno;
      TextView textviewTitleShowTechno = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleShowTechno == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout.
      return new AdapterShowsTechnoListBinding((ConstraintLayout) rootView, imageviewPosterShowTechno,
          recyclerviewCinemasShowTechno, textviewTitleShowTechno);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
