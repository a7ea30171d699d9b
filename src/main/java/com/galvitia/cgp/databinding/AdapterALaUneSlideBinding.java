/*
 * Binds the adapter_a_la_une_slide layout, whose root is a MaterialCardView, to a ViewBinding.
 * inflate passes the inflated root to bind, which takes the root itself as cardViewViewcartefid
 * and then finds seven child views by id in a fixed order. The first lookup returning null ends
 * the search with a NullPointerException naming that id, so every field of a returned binding is
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class AdapterALaUneSlideBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind fills it from the root without a lookup.
   */
  @NonNull
  public final MaterialCardView cardViewViewcartefid;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup without a cast.
   */
  @NonNull
  public final View imageOverlayGradient;

  @NonNull
  public final ImageView imageViewBackdropSlide;

  @NonNull
  public final ConstraintLayout layoutSlide;

  @NonNull
  public final TextView tagTitle;

  @NonNull
  public final TextView textViewDateSlide;

  @NonNull
  public final TextView textViewSuperTitleSlide;

  @NonNull
  public final TextView textViewTitleSlide;

  private AdapterALaUneSlideBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewViewcartefid, @NonNull View imageOverlayGradient,
      @NonNull ImageView imageViewBackdropSlide, @NonNull ConstraintLayout layoutSlide,
      @NonNull TextView tagTitle, @NonNull TextView textViewDateSlide,
      @NonNull TextView textViewSuperTitleSlide, @NonNull TextView textViewTitleSlide) {
    this.rootView = rootView;
    this.cardViewViewcartefid = cardViewViewcartefid;
    this.imageOverlayGradient = imageOverlayGradient;
    this.imageViewBackdropSlide = imageViewBackdropSlide;
    this.layoutSlide = layoutSlide;
    this.tagTitle = tagTitle;
    this.textViewDateSlide = textViewDateSlide;
    this.textViewSuperTitleSlide = textViewSuperTitleSlide;
    this.textViewTitleSlide = textViewTitleSlide;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterALaUneSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the parent is passed to LayoutInflater so the root's
   * layout parameters can be resolved, yet the view is not added to it.
   */
  @NonNull
  public static AdapterALaUneSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_a_la_une_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterALaUneSlideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a MaterialCardView throws a
      // ClassCastException before any child is searched.
      MaterialCardView cardViewViewcartefid = (MaterialCardView) rootView;

      // From here each lookup sets id before searching, and a null result breaks to the error
      // code. For example, a missing tag_title is reported after the first three lookups have
      // succeeded.
      id = R.id.image_overlay_gradient;
      View imageOverlayGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayGradient == null) {
        break missingId;
      }

      id = R.id.image_view_backdrop_slide;
      ImageView imageViewBackdropSlide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackdropSlide == null) {
        break missingId;
      }

      id = R.id.layout_slide;
      ConstraintLayout layoutSlide = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSlide == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.textView_date_slide;
      TextView textViewDateSlide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDateSlide == null) {
        break missingId;
      }

      id = R.id.textView_super_title_slide;
      TextView textViewSuperTitleSlide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperTitleSlide == null) {
        break missingId;
      }

      id = R.id.textView_title_slide;
      TextView textViewTitleSlide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSlide == null) {
        break missingId;
      }

      return new AdapterALaUneSlideBinding((MaterialCardView) rootView, cardViewViewcartefid,
          imageOverlayGradient, imageViewBackdropSlide, layoutSlide, tagTitle, textViewDateSlide,
          textViewSuperTitleSlide, textViewTitleSlide);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
