/*
 * Declares the typed view fields of view_notation_context and the static ways to get a binding for
 * it. The fields are filled by the concrete subclass's constructor from views it has already
 * mapped. Every overload without a component funnels into a deprecated one that takes a component,
 * passing DataBindingUtil's default component. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind with the layout id,
 * which return the concrete class for that layout.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cytenix.Pathe2.R;

/**
 * Data-binding base for view_notation_context, the block of the profile that asks the user to
 * rate the films seen: a title bar, the films, a progress bar, three emotion buttons and a
 * dismiss button.
 */
public abstract class ViewNotationContextBinding extends ViewDataBinding {
  /**
   * The three emotion buttons include the same layout, so each is its own binding of one shared
   * type.
   */
  @NonNull
  public final ViewCommonsOptinsNotationBinding buttonNotationDisappointed;

  @NonNull
  public final ViewCommonsOptinsNotationBinding buttonNotationLiked;

  @NonNull
  public final ViewCommonsOptinsNotationBinding buttonNotationLoved;

  /**
   * The subclass builds this by calling ViewCommonsBottomButtonBinding.bind on a view found by id,
   * not from the include table.
   */
  @NonNull
  public final ViewCommonsBottomButtonBinding dismissNotationButton;

  @NonNull
  public final ProgressBar progressBarFilmNumber;

  @NonNull
  public final RecyclerView recylerlabelMovieNotation;

  /**
   * This is the same object as the root view.
   */
  @NonNull
  public final ConstraintLayout rootNotationLayout;

  @NonNull
  public final ViewCommonsOptinsTopBinding viewCommonsOptinsTop;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ViewNotationContextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewCommonsOptinsNotationBinding buttonNotationDisappointed,
      ViewCommonsOptinsNotationBinding buttonNotationLiked,
      ViewCommonsOptinsNotationBinding buttonNotationLoved,
      ViewCommonsBottomButtonBinding dismissNotationButton, ProgressBar progressBarFilmNumber,
      RecyclerView recylerlabelMovieNotation, ConstraintLayout rootNotationLayout,
      ViewCommonsOptinsTopBinding viewCommonsOptinsTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNotationDisappointed = buttonNotationDisappointed;
    this.buttonNotationLiked = buttonNotationLiked;
    this.buttonNotationLoved = buttonNotationLoved;
    this.dismissNotationButton = dismissNotationButton;
    this.progressBarFilmNumber = progressBarFilmNumber;
    this.recylerlabelMovieNotation = recylerlabelMovieNotation;
    this.rootNotationLayout = rootNotationLayout;
    this.viewCommonsOptinsTop = viewCommonsOptinsTop;
  }

  /**
   * attachToRoot follows LayoutInflater.inflate; the default component is supplied on the caller's
   * behalf.
   */
  @NonNull
  public static ViewNotationContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNotationContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNotationContextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotationContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation lands here: inflateInternal inflates R.layout.view_notation_context and
    // returns the binding that the library maps to that layout.
    return ViewDataBinding.<ViewNotationContextBinding>inflateInternal(inflater, R.layout.view_notation_context, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewNotationContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, as with LayoutInflater.inflate(id, null, false).
    return ViewDataBinding.<ViewNotationContextBinding>inflateInternal(inflater, R.layout.view_notation_context, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewNotationContextBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by the layout id, so the cast holds only for a
    // view inflated from view_notation_context.
    return (ViewNotationContextBinding)bind(component, view, R.layout.view_notation_context);
  }
}
