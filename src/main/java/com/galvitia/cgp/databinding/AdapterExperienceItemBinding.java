/*
 * Binds one experience card from adapter_experience_item, whose root is a MaterialCardView holding
 * a backdrop image, a logo image and a title. inflate creates the tree detached, attaches it to
 * the parent only on request, and always finishes in bind. bind resolves the three child IDs in
 * order and stops at the first one that is absent. On success it returns a binding whose fields
 * all point into the same view tree. On failure it throws a NullPointerException naming the
 * missing resource.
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

/**
 * Holds the views of adapter_experience_item, one experience (technology) card.
 */
public final class AdapterExperienceItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageviewBackdropTechno;

  @NonNull
  public final ImageView imageviewLogoTechno;

  @NonNull
  public final TextView textviewTitleTechno;

  private AdapterExperienceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewBackdropTechno, @NonNull ImageView imageviewLogoTechno,
      @NonNull TextView textviewTitleTechno) {
    this.rootView = rootView;
    this.imageviewBackdropTechno = imageviewBackdropTechno;
    this.imageviewLogoTechno = imageviewLogoTechno;
    this.textviewTitleTechno = textviewTitleTechno;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the card itself; attaching is then done
    // explicitly when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_experience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExperienceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the view that
    // could not be found.
    missingId: {
      id = R.id.imageview_backdrop_techno;
      ImageView imageviewBackdropTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with that ID, so the remaining lookups are
      // skipped.
      if (imageviewBackdropTechno == null) {
        break missingId;
      }

      id = R.id.imageview_logo_techno;
      ImageView imageviewLogoTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogoTechno == null) {
        break missingId;
      }

      id = R.id.textview_title_techno;
      TextView textviewTitleTechno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleTechno == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the root cast requires the layout's top
      // element to be a MaterialCardView.
      return new AdapterExperienceItemBinding((MaterialCardView) rootView, imageviewBackdropTechno,
          imageviewLogoTechno, textviewTitleTechno);
    }
    // Example: if the backdrop and logo exist but textview_title_techno does not, id equals
    // R.id.textview_title_techno here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
