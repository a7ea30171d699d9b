/*
 * Binds the adapter_actualite_item layout, whose root is a MaterialCardView. inflate hands the
 * inflated root to bind, which uses the root itself as the field named constraintLayout. It then
 * finds four child views by id: two plain overlay views, an ImageView and a TextView. The first
 * lookup returning null ends bind with a NullPointerException naming that id, so a returned
 * binding has every field set.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class AdapterActualiteItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the root card itself, the same object as rootView.
   */
  @NonNull
  public final MaterialCardView constraintLayout;

  /**
   * imageOverlay and imageOverlayGradient are typed as plain View, so their lookups accept any
   * view class.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final View imageOverlayGradient;

  @NonNull
  public final ImageView imageviewBackdropActualite;

  @NonNull
  public final TextView textviewTitleActualite;

  private AdapterActualiteItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView constraintLayout, @NonNull View imageOverlay,
      @NonNull View imageOverlayGradient, @NonNull ImageView imageviewBackdropActualite,
      @NonNull TextView textviewTitleActualite) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageOverlay = imageOverlay;
    this.imageOverlayGradient = imageOverlayGradient;
    this.imageviewBackdropActualite = imageviewBackdropActualite;
    this.textviewTitleActualite = textviewTitleActualite;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActualiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActualiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned. It is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_actualite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActualiteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      MaterialCardView constraintLayout = (MaterialCardView) rootView;

      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.image_overlay_gradient;
      View imageOverlayGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayGradient == null) {
        break missingId;
      }

      // For example, if imageview_backdrop_actualite is absent, the two overlay lookups succeed,
      // id is set to this view's id, and the error names it; textview_title_actualite is never
      // searched.
      id = R.id.imageview_backdrop_actualite;
      ImageView imageviewBackdropActualite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackdropActualite == null) {
        break missingId;
      }

      id = R.id.textview_title_actualite;
      TextView textviewTitleActualite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleActualite == null) {
        break missingId;
      }

      return new AdapterActualiteItemBinding((MaterialCardView) rootView, constraintLayout,
          imageOverlay, imageOverlayGradient, imageviewBackdropActualite, textviewTitleActualite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
