/*
 * Connects the skeleton_adapter_shows_cinemas layout: a MaterialCardView root holding five
 * included copies of skeleton_adapter_seances_cinemas and a title view. bind finds each included
 * view by its own id and passes it to SkeletonAdapterSeancesCinemasBinding.bind. As a result, five
 * fields hold nested bindings rather than raw views, and each copy's children are reached through
 * its binding. Failures can come from either level: this bind throws for a missing included view
 * or title, and the nested bind throws for a missing child inside a copy.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

public final class SkeletonAdapterShowsCinemasBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, since bind casts the root itself.
   */
  public final MaterialCardView cardViewShowCinemas;

  /**
   * Each of the five version fields wraps a different included view. The children inside them
   * share the same ids, so these bindings are how one copy is told apart from another.
   */
  public final SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion1;

  public final SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion2;

  public final SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion3;

  public final SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion4;

  public final SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion5;

  /**
   * Kept as a plain View with no cast, so its class is not checked.
   */
  public final View skeletonTitle;

  private SkeletonAdapterShowsCinemasBinding(MaterialCardView rootView,
      MaterialCardView cardViewShowCinemas,
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion1,
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion2,
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion3,
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion4,
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion5,
      View skeletonTitle) {
    this.rootView = rootView;
    this.cardViewShowCinemas = cardViewShowCinemas;
    this.skeletonShowtimeVersion1 = skeletonShowtimeVersion1;
    this.skeletonShowtimeVersion2 = skeletonShowtimeVersion2;
    this.skeletonShowtimeVersion3 = skeletonShowtimeVersion3;
    this.skeletonShowtimeVersion4 = skeletonShowtimeVersion4;
    this.skeletonShowtimeVersion5 = skeletonShowtimeVersion5;
    this.skeletonTitle = skeletonTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SkeletonAdapterShowsCinemasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkeletonAdapterShowsCinemasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_adapter_shows_cinemas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkeletonAdapterShowsCinemasBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is set. A root of the wrong type throws ClassCastException,
      // not the missing-view message.
      MaterialCardView cardViewShowCinemas = (MaterialCardView) rootView;

      id = R.id.skeleton_showtime_version_1;
      // This lookup checks only that the included view exists. Its contents are checked by the
      // nested bind on the next line.
      View skeletonShowtimeVersion1 = ViewBindings.findChildViewById(rootView, R.id.skeleton_showtime_version_1);
      if (skeletonShowtimeVersion1 == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup. If this copy lacks
      // shimmer_seances_cinemas_2, the nested bind's exception, naming that inner id, escapes from
      // here and the outer id is never reported.
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion1Binding = SkeletonAdapterSeancesCinemasBinding.bind(skeletonShowtimeVersion1);

      id = R.id.skeleton_showtime_version_2;
      View skeletonShowtimeVersion2 = ViewBindings.findChildViewById(rootView, R.id.skeleton_showtime_version_2);
      if (skeletonShowtimeVersion2 == null) {
        break missingId;
      }
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion2Binding = SkeletonAdapterSeancesCinemasBinding.bind(skeletonShowtimeVersion2);

      id = R.id.skeleton_showtime_version_3;
      View skeletonShowtimeVersion3 = ViewBindings.findChildViewById(rootView, R.id.skeleton_showtime_version_3);
      if (skeletonShowtimeVersion3 == null) {
        break missingId;
      }
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion3Binding = SkeletonAdapterSeancesCinemasBinding.bind(skeletonShowtimeVersion3);

      id = R.id.skeleton_showtime_version_4;
      View skeletonShowtimeVersion4 = ViewBindings.findChildViewById(rootView, R.id.skeleton_showtime_version_4);
      if (skeletonShowtimeVersion4 == null) {
        break missingId;
      }
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion4Binding = SkeletonAdapterSeancesCinemasBinding.bind(skeletonShowtimeVersion4);

      id = R.id.skeleton_showtime_version_5;
      View skeletonShowtimeVersion5 = ViewBindings.findChildViewById(rootView, R.id.skeleton_showtime_version_5);
      if (skeletonShowtimeVersion5 == null) {
        break missingId;
      }
      SkeletonAdapterSeancesCinemasBinding skeletonShowtimeVersion5Binding = SkeletonAdapterSeancesCinemasBinding.bind(skeletonShowtimeVersion5);

      // The title is looked up last, so it is checked only after all five nested bindings are
      // built. A missing title discards them and throws.
      id = R.id.skeleton_title;
      View skeletonTitle = ViewBindings.findChildViewById(rootView, R.id.skeleton_title);
      if (skeletonTitle == null) {
        break missingId;
      }

      // rootView is passed as both root and cardViewShowCinemas. The five nested bindings are
      // stored in the same order as their ids, version 1 through version 5.
      return new SkeletonAdapterShowsCinemasBinding((MaterialCardView) rootView, cardViewShowCinemas,
          skeletonShowtimeVersion1Binding, skeletonShowtimeVersion2Binding,
          skeletonShowtimeVersion3Binding, skeletonShowtimeVersion4Binding,
          skeletonShowtimeVersion5Binding, skeletonTitle);
    }
    // Reached only for outer-level misses, so id is one of the five version ids or skeleton_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
