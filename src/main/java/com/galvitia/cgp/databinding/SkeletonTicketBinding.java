/*
 * Binds the views of a ticket loading placeholder whose root is a shimmer container, so callers
 * reach each placeholder block by field instead of searching the tree. Both inflate methods create
 * the layout and hand its root to bind. bind can also be called directly on a view inflated
 * elsewhere. It resolves all twenty-two child views and passes them, with the root, to the private
 * constructor. Every field is final and set once, so a binding describes one view tree and must be
 * rebuilt if that tree is replaced.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

/**
 * Holds one reference per required child. The shimmer container itself is private and is reached
 * only through getRoot.
 */
public final class SkeletonTicketBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ShimmerFrameLayout; bind throws ClassCastException
   * if the layout's root is of another type.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSkeleton1;

  /**
   * Typed as a card view, not a constraint layout, to match the cast in bind; changing the
   * layout's view class means changing this type too.
   */
  @NonNull
  public final MaterialCardView constraintSkeleton2;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout layoutPlaceTicketdetail;

  @NonNull
  public final ConstraintLayout layoutRoomPlaceTicketdetail;

  @NonNull
  public final LinearLayout layoutRoomTicketdetail;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  /**
   * A plain View: only the View API is available here, with no cast.
   */
  @NonNull
  public final View posterShimmerSkeleton;

  /**
   * The numbered placeholders are all plain Views, so their layout classes can change freely
   * without breaking the casts in bind.
   */
  @NonNull
  public final View skeleton1;

  @NonNull
  public final View skeleton10;

  @NonNull
  public final View skeleton2;

  @NonNull
  public final View skeleton3;

  @NonNull
  public final View skeleton4;

  @NonNull
  public final View skeleton5;

  @NonNull
  public final View skeleton6;

  @NonNull
  public final View skeleton7;

  @NonNull
  public final View skeleton8;

  @NonNull
  public final View skeleton9;

  @NonNull
  public final MaterialCardView skeletonPhoto;

  @NonNull
  public final MaterialCardView skeletonQrCode;

  @NonNull
  public final View viewBottomSection;

  /**
   * Private, so only bind creates instances; every binding has therefore passed all twenty-two
   * lookups and no field is null.
   */
  private SkeletonTicketBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout constraintSkeleton1, @NonNull MaterialCardView constraintSkeleton2,
      @NonNull View divider2, @NonNull LinearLayout layoutPlaceTicketdetail,
      @NonNull ConstraintLayout layoutRoomPlaceTicketdetail,
      @NonNull LinearLayout layoutRoomTicketdetail, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull View posterShimmerSkeleton,
      @NonNull View skeleton1, @NonNull View skeleton10, @NonNull View skeleton2,
      @NonNull View skeleton3, @NonNull View skeleton4, @NonNull View skeleton5,
      @NonNull View skeleton6, @NonNull View skeleton7, @NonNull View skeleton8,
      @NonNull View skeleton9, @NonNull MaterialCardView skeletonPhoto,
      @NonNull MaterialCardView skeletonQrCode, @NonNull View viewBottomSection) {
    this.rootView = rootView;
    this.constraintSkeleton1 = constraintSkeleton1;
    this.constraintSkeleton2 = constraintSkeleton2;
    this.divider2 = divider2;
    this.layoutPlaceTicketdetail = layoutPlaceTicketdetail;
    this.layoutRoomPlaceTicketdetail = layoutRoomPlaceTicketdetail;
    this.layoutRoomTicketdetail = layoutRoomTicketdetail;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.posterShimmerSkeleton = posterShimmerSkeleton;
    this.skeleton1 = skeleton1;
    this.skeleton10 = skeleton10;
    this.skeleton2 = skeleton2;
    this.skeleton3 = skeleton3;
    this.skeleton4 = skeleton4;
    this.skeleton5 = skeleton5;
    this.skeleton6 = skeleton6;
    this.skeleton7 = skeleton7;
    this.skeleton8 = skeleton8;
    this.skeleton9 = skeleton9;
    this.skeletonPhoto = skeletonPhoto;
    this.skeletonQrCode = skeletonQrCode;
    this.viewBottomSection = viewBottomSection;
  }

  /**
   * Returns the shimmer container, the view to add to a hierarchy when the binding was inflated
   * without attaching.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_
   * attributes on the root element are not applied.
   */
  @NonNull
  public static SkeletonTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. attachToRoot
    // stays false so inflate returns the new root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.skeleton_ticket, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException before anything is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonTicketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A successful run returns inside this block. Each failed lookup breaks out with id still
    // holding the id that failed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.constraint_skeleton_1;
      // findChildViewById searches below rootView. If the view with this id has another class, the
      // cast throws ClassCastException instead of reaching the missing-id report.
      ConstraintLayout constraintSkeleton1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintSkeleton1 == null) {
        break missingId;
      }

      id = R.id.constraint_skeleton_2;
      MaterialCardView constraintSkeleton2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (constraintSkeleton2 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.layout_place_ticketdetail;
      LinearLayout layoutPlaceTicketdetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceTicketdetail == null) {
        break missingId;
      }

      id = R.id.layout_room_place_ticketdetail;
      ConstraintLayout layoutRoomPlaceTicketdetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomPlaceTicketdetail == null) {
        break missingId;
      }

      id = R.id.layout_room_ticketdetail;
      LinearLayout layoutRoomTicketdetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomTicketdetail == null) {
        break missingId;
      }

      id = R.id.linear_1;
      LinearLayout linear1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_2;
      LinearLayout linear2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.poster_shimmer_skeleton;
      View posterShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (posterShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.skeleton_1;
      View skeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1 == null) {
        break missingId;
      }

      // The order follows the field names, so skeleton_10 is checked before skeleton_2; if both
      // are absent, the exception names skeleton_10.
      id = R.id.skeleton_10;
      View skeleton10 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton10 == null) {
        break missingId;
      }

      id = R.id.skeleton_2;
      View skeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton2 == null) {
        break missingId;
      }

      id = R.id.skeleton_3;
      View skeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton3 == null) {
        break missingId;
      }

      id = R.id.skeleton_4;
      View skeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton4 == null) {
        break missingId;
      }

      id = R.id.skeleton_5;
      View skeleton5 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton5 == null) {
        break missingId;
      }

      id = R.id.skeleton_6;
      View skeleton6 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton6 == null) {
        break missingId;
      }

      id = R.id.skeleton_7;
      View skeleton7 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton7 == null) {
        break missingId;
      }

      id = R.id.skeleton_8;
      View skeleton8 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton8 == null) {
        break missingId;
      }

      id = R.id.skeleton_9;
      View skeleton9 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton9 == null) {
        break missingId;
      }

      id = R.id.skeleton_photo;
      MaterialCardView skeletonPhoto = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonPhoto == null) {
        break missingId;
      }

      id = R.id.skeleton_qr_code;
      MaterialCardView skeletonQrCode = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonQrCode == null) {
        break missingId;
      }

      id = R.id.view_bottom_section;
      View viewBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSection == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type shows
      // up as ClassCastException only when all lookups succeed.
      return new SkeletonTicketBinding((ShimmerFrameLayout) rootView, constraintSkeleton1,
          constraintSkeleton2, divider2, layoutPlaceTicketdetail, layoutRoomPlaceTicketdetail,
          layoutRoomTicketdetail, linear1, linear2, posterShimmerSkeleton, skeleton1, skeleton10,
          skeleton2, skeleton3, skeleton4, skeleton5, skeleton6, skeleton7, skeleton8, skeleton9,
          skeletonPhoto, skeletonQrCode, viewBottomSection);
    }
    // getResourceName turns the stored numeric id into the package:type/name form, so the message
    // names the exact view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: any missing child ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
