/*
 * Typed holder for the root ConstraintLayout and the one ImageView of adapter_techno_service.
 * inflate creates the layout detached, adds it to the parent on request and calls bind. bind looks
 * the ImageView up by id and throws NullPointerException naming that id when it is absent.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * Holds the views of adapter_techno_service, one service of an experience.
 */
public final class AdapterTechnoServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewServiceTechno;

  private AdapterTechnoServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewServiceTechno) {
    this.rootView = rootView;
    this.imageviewServiceTechno = imageviewServiceTechno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTechnoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTechnoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets the parent supply layout params while bind
    // still receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.adapter_techno_service, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTechnoServiceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block to the shared error path below.
    missingId: {
      id = R.id.imageview_service_techno;
      ImageView imageviewServiceTechno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewServiceTechno == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AdapterTechnoServiceBinding((ConstraintLayout) rootView, imageviewServiceTechno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
