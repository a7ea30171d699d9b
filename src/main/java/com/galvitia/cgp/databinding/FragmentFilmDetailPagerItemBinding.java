/*
 * Binds the film detail pager item layout to typed references. Its ConstraintLayout root serves
 * both as the binding root and as the cinemas list container. The references cover a message panel
 * with title, text and action button, a cinemas RecyclerView, and a skeleton placeholder block.
 * inflate builds the tree from R.layout.fragment_film_detail_pager_item and passes it to bind.
 * bind looks up each child in a fixed order and wraps each of the three skeleton entries in a
 * nested SkeletonCinemaSeanceDetailBinding; the first missing child stops the lookups and is
 * reported by its resource name.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentFilmDetailPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the one root, so either field can be
   * used.
   */
  @NonNull
  public final ConstraintLayout fragmentCinemasListInFilmDetail;

  @NonNull
  public final TextView messageActionButton;

  @NonNull
  public final ConstraintLayout messageAlertView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RecyclerView recyclerViewCinemasInFilmDetails;

  /**
   * The LinearLayout found under skeleton_seance_body_cinema_detail. It is separate from the three
   * nested bindings below, which are looked up on their own under the root.
   */
  @NonNull
  public final LinearLayout skeletonSeanceBodyCinemaDetail;

  /**
   * Not a view but a nested binding object, built in bind from the view found under
   * skeleton_seance_body_cinema_detail1.
   */
  @NonNull
  public final SkeletonCinemaSeanceDetailBinding skeletonSeanceBodyCinemaDetail1;

  @NonNull
  public final SkeletonCinemaSeanceDetailBinding skeletonSeanceBodyCinemaDetail2;

  @NonNull
  public final SkeletonCinemaSeanceDetailBinding skeletonSeanceBodyCinemaDetail3;

  private FragmentFilmDetailPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentCinemasListInFilmDetail,
      @NonNull TextView messageActionButton, @NonNull ConstraintLayout messageAlertView,
      @NonNull TextView messageText, @NonNull TextView messageTitle,
      @NonNull RecyclerView recyclerViewCinemasInFilmDetails,
      @NonNull LinearLayout skeletonSeanceBodyCinemaDetail,
      @NonNull SkeletonCinemaSeanceDetailBinding skeletonSeanceBodyCinemaDetail1,
      @NonNull SkeletonCinemaSeanceDetailBinding skeletonSeanceBodyCinemaDetail2,
      @NonNull SkeletonCinemaSeanceDetailBinding skeletonSeanceBodyCinemaDetail3) {
    this.rootView = rootView;
    this.fragmentCinemasListInFilmDetail = fragmentCinemasListInFilmDetail;
    this.messageActionButton = messageActionButton;
    this.messageAlertView = messageAlertView;
    this.messageText = messageText;
    this.messageTitle = messageTitle;
    this.recyclerViewCinemasInFilmDetails = recyclerViewCinemasInFilmDetails;
    this.skeletonSeanceBodyCinemaDetail = skeletonSeanceBodyCinemaDetail;
    this.skeletonSeanceBodyCinemaDetail1 = skeletonSeanceBodyCinemaDetail1;
    this.skeletonSeanceBodyCinemaDetail2 = skeletonSeanceBodyCinemaDetail2;
    this.skeletonSeanceBodyCinemaDetail3 = skeletonSeanceBodyCinemaDetail3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilmDetailPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmDetailPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_film_detail_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmDetailPagerItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it equal to the ID that was not found, and
    // the code after the block turns that ID into the error message.
    int id;
    missingId: {
      // The root view itself is the cinemas list container
      ConstraintLayout fragmentCinemasListInFilmDetail = (ConstraintLayout) rootView;

      // The root cast above has already run, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child ID is checked.
      id = R.id.message_action_button;
      TextView messageActionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageActionButton == null) {
        break missingId;
      }

      id = R.id.message_alert_view;
      ConstraintLayout messageAlertView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageAlertView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewCinemasInFilmDetails;
      RecyclerView recyclerViewCinemasInFilmDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCinemasInFilmDetails == null) {
        break missingId;
      }

      id = R.id.skeleton_seance_body_cinema_detail;
      LinearLayout skeletonSeanceBodyCinemaDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonSeanceBodyCinemaDetail == null) {
        break missingId;
      }

      id = R.id.skeleton_seance_body_cinema_detail1;
      // Found as a plain View with no cast, since only the nested binding below uses it.
      View skeletonSeanceBodyCinemaDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSeanceBodyCinemaDetail1 == null) {
        break missingId;
      }
      // The nested bind runs before the next ID is looked up, so the first skeleton is bound even
      // when a later required view turns out to be missing and the method throws.
      SkeletonCinemaSeanceDetailBinding binding_skeletonSeanceBodyCinemaDetail1 = SkeletonCinemaSeanceDetailBinding.bind(skeletonSeanceBodyCinemaDetail1);

      id = R.id.skeleton_seance_body_cinema_detail2;
      View skeletonSeanceBodyCinemaDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSeanceBodyCinemaDetail2 == null) {
        break missingId;
      }
      SkeletonCinemaSeanceDetailBinding binding_skeletonSeanceBodyCinemaDetail2 = SkeletonCinemaSeanceDetailBinding.bind(skeletonSeanceBodyCinemaDetail2);

      id = R.id.skeleton_seance_body_cinema_detail3;
      View skeletonSeanceBodyCinemaDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSeanceBodyCinemaDetail3 == null) {
        break missingId;
      }
      SkeletonCinemaSeanceDetailBinding binding_skeletonSeanceBodyCinemaDetail3 = SkeletonCinemaSeanceDetailBinding.bind(skeletonSeanceBodyCinemaDetail3);

      // The three nested bindings are stored instead of the raw views found for them, so callers
      // get the skeleton rows only as SkeletonCinemaSeanceDetailBinding objects.
      return new FragmentFilmDetailPagerItemBinding((ConstraintLayout) rootView,
          fragmentCinemasListInFilmDetail, messageActionButton, messageAlertView, messageText,
          messageTitle, recyclerViewCinemasInFilmDetails, skeletonSeanceBodyCinemaDetail,
          binding_skeletonSeanceBodyCinemaDetail1, binding_skeletonSeanceBodyCinemaDetail2,
          binding_skeletonSeanceBodyCinemaDetail3);
    }
    // Example: if message_title is missing, id still holds R.id.message_title here, so the message
    // names that entry, and recyclerViewCinemasInFilmDetails and the skeleton entries are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
