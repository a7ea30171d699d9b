/*
 * Binds a poster dialog layout, exposing its root ConstraintLayout and one image view. bind
 * requires the image view to be present and throws a NullPointerException with its resource name
 * if it is not; both inflate overloads end in bind.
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

public final class FragmentDialogPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutPosterDialog;

  @NonNull
  public final ImageView imageviewPosterFilm;

  private FragmentDialogPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutPosterDialog, @NonNull ImageView imageviewPosterFilm) {
    this.rootView = rootView;
    this.constraintLayoutPosterDialog = constraintLayoutPosterDialog;
    this.imageviewPosterFilm = imageviewPosterFilm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; with attachToParent
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dialog_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself fills this field, so constraintLayoutPosterDialog and getRoot() are the
      // same object; the cast happens before any lookup, so a root of another type fails first
      // with a ClassCastException.
      ConstraintLayout constraintLayoutPosterDialog = (ConstraintLayout) rootView;

      id = R.id.imageview_poster_film;
      ImageView imageviewPosterFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewPosterFilm == null) {
        break missingId;
      }

      return new FragmentDialogPosterBinding((ConstraintLayout) rootView,
          constraintLayoutPosterDialog, imageviewPosterFilm);
    }
    // imageview_poster_film is the only lookup, so this always names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
