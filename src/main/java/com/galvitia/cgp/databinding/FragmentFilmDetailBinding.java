/*
 * Turns the film-detail layout into one object holding typed references to its child views. Both
 * inflate overloads build the view tree from R.layout.fragment_film_detail and pass its root to
 * bind. bind looks up each required child by resource id, casts it to its widget class, and hands
 * all of them to the private constructor. Because bind is the only caller of that constructor, a
 * binding exists only after every lookup has succeeded. Two children, the calendar and the flag
 * view, are wrapped in their own binding classes instead of being stored as bare views.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import net.cytenix.Pathe2.R;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from. Binding a newly inflated tree needs a new call to bind rather than reuse
 * of an old instance.
 */
public final class FragmentFilmDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind passes the same object
   * again as nestedScrollView, so both references point at one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout appbarCinemaDetail;

  @NonNull
  public final ImageView arrowAvis;

  @NonNull
  public final ImageView arrowAvis2;

  @NonNull
  public final ImageView arrowAvis3;

  @NonNull
  public final ImageView arrowDetail;

  /**
   * Holds the binding built over the included calendar layout, not that layout's root view. Views
   * inside the calendar are reached through this object's own fields.
   */
  @NonNull
  public final ViewCalenderCommonBinding calendarCommonView;

  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final ConstraintLayout coordinatorCinemaDetail;

  /**
   * Compose content can be placed inside this classic view tree through this host view; the
   * binding only stores the view and sets no content on it.
   */
  @NonNull
  public final ComposeView filterComposeView;

  /**
   * Like calendarCommonView, this is a nested binding, so the flag layout's inner views are
   * reached through it and not through this class.
   */
  @NonNull
  public final ShowFlagViewBinding flagView;

  @NonNull
  public final FrameLayout frameMyCinema;

  @NonNull
  public final TextView icon1;

  @NonNull
  public final ImageView imageViewAddEmotion;

  @NonNull
  public final ImageView imageViewAddToMyList;

  @NonNull
  public final ImageView imageViewAddToMyListActive;

  @NonNull
  public final ImageView imageViewCloseNote;

  @NonNull
  public final ImageView imageViewDislikeNote;

  @NonNull
  public final ImageView imageViewLikeNote;

  @NonNull
  public final ImageView imageViewLoveNote;

  @NonNull
  public final ImageView imageviewContentratingFilm;

  @NonNull
  public final ImageView imageviewContentratingInfoFilm;

  @NonNull
  public final ImageView imageviewLikepictureFilm;

  @NonNull
  public final ImageView imageviewShareFilm;

  @NonNull
  public final ImageView imageviewTopFilm;

  @NonNull
  public final ImageView imageviewWarningFilm;

  @NonNull
  public final ConstraintLayout infoBlock;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ConstraintLayout layoutAddEmotion;

  @NonNull
  public final ConstraintLayout layoutAddListActive;

  @NonNull
  public final ConstraintLayout layoutAddListInactive;

  @NonNull
  public final ConstraintLayout layoutAddToMyList;

  @NonNull
  public final ConstraintLayout layoutDislikeNote;

  @NonNull
  public final ConstraintLayout layoutLikeNote;

  @NonNull
  public final ConstraintLayout layoutLoveNote;

  @NonNull
  public final ConstraintLayout layoutMyListNote;

  @NonNull
  public final LinearLayout linearLayoutHot;

  /**
   * Same object as rootView, because bind takes it from the root by a cast instead of searching
   * for it. Changing scroll state through either reference affects the one view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout storeLocatorView;

  @NonNull
  public final TextView textCinemaLocation;

  @NonNull
  public final TextView textviewAddEmotion;

  @NonNull
  public final TextView textviewAddToMyList;

  @NonNull
  public final TextView textviewAddToMyListActive;

  @NonNull
  public final TextView textviewContentRating;

  @NonNull
  public final TextView textviewContentRatingCh;

  @NonNull
  public final TextView textviewDirectorandactorsFilm;

  @NonNull
  public final TextView textviewDislikeNote;

  @NonNull
  public final TextView textviewGenreFilm;

  @NonNull
  public final TextView textviewLikeFilm;

  @NonNull
  public final TextView textviewLikeNote;

  @NonNull
  public final TextView textviewLoveNote;

  @NonNull
  public final TextView textviewPlusDinfos;

  @NonNull
  public final TextView textviewReleasedateFilm;

  @NonNull
  public final TextView textviewTitleFilm;

  @NonNull
  public final TextView textviewToutPublique;

  @NonNull
  public final TextView textviewTypeDureeFilm;

  @NonNull
  public final ImageView toggleArrow;

  @NonNull
  public final ConstraintLayout toolbarlayoutFilmfragment;

  /**
   * Typed as plain View because bind stores the lookup result without a cast. Callers who need a
   * narrower type must cast it themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewpagerCalendar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind. The constructor itself checks nothing; it relies on
   * bind having rejected every null before calling it, and it stores each argument in the field of
   * the same name.
   */
  private FragmentFilmDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout appbarCinemaDetail, @NonNull ImageView arrowAvis,
      @NonNull ImageView arrowAvis2, @NonNull ImageView arrowAvis3, @NonNull ImageView arrowDetail,
      @NonNull ViewCalenderCommonBinding calendarCommonView,
      @NonNull ConstraintLayout constraintLayoutTitle,
      @NonNull ConstraintLayout coordinatorCinemaDetail, @NonNull ComposeView filterComposeView,
      @NonNull ShowFlagViewBinding flagView, @NonNull FrameLayout frameMyCinema,
      @NonNull TextView icon1, @NonNull ImageView imageViewAddEmotion,
      @NonNull ImageView imageViewAddToMyList, @NonNull ImageView imageViewAddToMyListActive,
      @NonNull ImageView imageViewCloseNote, @NonNull ImageView imageViewDislikeNote,
      @NonNull ImageView imageViewLikeNote, @NonNull ImageView imageViewLoveNote,
      @NonNull ImageView imageviewContentratingFilm,
      @NonNull ImageView imageviewContentratingInfoFilm,
      @NonNull ImageView imageviewLikepictureFilm, @NonNull ImageView imageviewShareFilm,
      @NonNull ImageView imageviewTopFilm, @NonNull ImageView imageviewWarningFilm,
      @NonNull ConstraintLayout infoBlock, @NonNull TextView infoText, @NonNull TextView infoTitle,
      @NonNull ConstraintLayout layoutAddEmotion, @NonNull ConstraintLayout layoutAddListActive,
      @NonNull ConstraintLayout layoutAddListInactive, @NonNull ConstraintLayout layoutAddToMyList,
      @NonNull ConstraintLayout layoutDislikeNote, @NonNull ConstraintLayout layoutLikeNote,
      @NonNull ConstraintLayout layoutLoveNote, @NonNull ConstraintLayout layoutMyListNote,
      @NonNull LinearLayout linearLayoutHot, @NonNull NestedScrollView nestedScrollView,
      @NonNull PlayerView playerView, @NonNull ConstraintLayout storeLocatorView,
      @NonNull TextView textCinemaLocation, @NonNull TextView textviewAddEmotion,
      @NonNull TextView textviewAddToMyList, @NonNull TextView textviewAddToMyListActive,
      @NonNull TextView textviewContentRating, @NonNull TextView textviewContentRatingCh,
      @NonNull TextView textviewDirectorandactorsFilm, @NonNull TextView textviewDislikeNote,
      @NonNull TextView textviewGenreFilm, @NonNull TextView textviewLikeFilm,
      @NonNull TextView textviewLikeNote, @NonNull TextView textviewLoveNote,
      @NonNull TextView textviewPlusDinfos, @NonNull TextView textviewReleasedateFilm,
      @NonNull TextView textviewTitleFilm, @NonNull TextView textviewToutPublique,
      @NonNull TextView textviewTypeDureeFilm, @NonNull ImageView toggleArrow,
      @NonNull ConstraintLayout toolbarlayoutFilmfragment, @NonNull View view,
      @NonNull ViewPager2 viewpagerCalendar, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.appbarCinemaDetail = appbarCinemaDetail;
    this.arrowAvis = arrowAvis;
    this.arrowAvis2 = arrowAvis2;
    this.arrowAvis3 = arrowAvis3;
    this.arrowDetail = arrowDetail;
    this.calendarCommonView = calendarCommonView;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.coordinatorCinemaDetail = coordinatorCinemaDetail;
    this.filterComposeView = filterComposeView;
    this.flagView = flagView;
    this.frameMyCinema = frameMyCinema;
    this.icon1 = icon1;
    this.imageViewAddEmotion = imageViewAddEmotion;
    this.imageViewAddToMyList = imageViewAddToMyList;
    this.imageViewAddToMyListActive = imageViewAddToMyListActive;
    this.imageViewCloseNote = imageViewCloseNote;
    this.imageViewDislikeNote = imageViewDislikeNote;
    this.imageViewLikeNote = imageViewLikeNote;
    this.imageViewLoveNote = imageViewLoveNote;
    this.imageviewContentratingFilm = imageviewContentratingFilm;
    this.imageviewContentratingInfoFilm = imageviewContentratingInfoFilm;
    this.imageviewLikepictureFilm = imageviewLikepictureFilm;
    this.imageviewShareFilm = imageviewShareFilm;
    this.imageviewTopFilm = imageviewTopFilm;
    this.imageviewWarningFilm = imageviewWarningFilm;
    this.infoBlock = infoBlock;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.layoutAddEmotion = layoutAddEmotion;
    this.layoutAddListActive = layoutAddListActive;
    this.layoutAddListInactive = layoutAddListInactive;
    this.layoutAddToMyList = layoutAddToMyList;
    this.layoutDislikeNote = layoutDislikeNote;
    this.layoutLikeNote = layoutLikeNote;
    this.layoutLoveNote = layoutLoveNote;
    this.layoutMyListNote = layoutMyListNote;
    this.linearLayoutHot = linearLayoutHot;
    this.nestedScrollView = nestedScrollView;
    this.playerView = playerView;
    this.storeLocatorView = storeLocatorView;
    this.textCinemaLocation = textCinemaLocation;
    this.textviewAddEmotion = textviewAddEmotion;
    this.textviewAddToMyList = textviewAddToMyList;
    this.textviewAddToMyListActive = textviewAddToMyListActive;
    this.textviewContentRating = textviewContentRating;
    this.textviewContentRatingCh = textviewContentRatingCh;
    this.textviewDirectorandactorsFilm = textviewDirectorandactorsFilm;
    this.textviewDislikeNote = textviewDislikeNote;
    this.textviewGenreFilm = textviewGenreFilm;
    this.textviewLikeFilm = textviewLikeFilm;
    this.textviewLikeNote = textviewLikeNote;
    this.textviewLoveNote = textviewLoveNote;
    this.textviewPlusDinfos = textviewPlusDinfos;
    this.textviewReleasedateFilm = textviewReleasedateFilm;
    this.textviewTitleFilm = textviewTitleFilm;
    this.textviewToutPublique = textviewToutPublique;
    this.textviewTypeDureeFilm = textviewTypeDureeFilm;
    this.toggleArrow = toggleArrow;
    this.toolbarlayoutFilmfragment = toolbarlayoutFilmfragment;
    this.view = view;
    this.viewpagerCalendar = viewpagerCalendar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Satisfies ViewBinding by returning the root of the bound tree, which is the same object held
    // in nestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters and the
    // root is attached nowhere. The caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting a non-null
    // parent supply layout parameters for it. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_film_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly. With a null parent and false, this overload behaves like the
    // one-argument version.
    if (attachToParent) {
      // Runs before bind, so if bind throws because a child is missing, the root has already been
      // added to parent.
      parent.addView(root);
    }
    // bind searches only below the given root, so it works the same whether or not that root is
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFilmDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break. That value
    // names the missing view in the exception built after the block.
    int id;
    // Leaves the block with the id of the first required child that is absent.
    missingId: {
      // Every step follows one pattern: set id, search for it under rootView, and break on null.
      // The order of the steps decides which id is reported when several are absent. Example: if
      // both arrow_avis and toggle_arrow are missing, id still holds arrow_avis when the break
      // happens, so only arrow_avis is named.
      id = R.id.appbar_cinema_detail;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when nothing matches. If an id appears more than once, the first
      // match in that search wins. If the match is not a LinearLayout or a subclass of it, the
      // cast throws ClassCastException, which escapes instead of the NullPointerException below.
      LinearLayout appbarCinemaDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks this id, and control jumps straight past the
      // constructor call to the exception code.
      if (appbarCinemaDetail == null) {
        break missingId;
      }

      id = R.id.arrow_avis;
      ImageView arrowAvis = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowAvis == null) {
        break missingId;
      }

      id = R.id.arrow_avis2;
      ImageView arrowAvis2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowAvis2 == null) {
        break missingId;
      }

      id = R.id.arrow_avis3;
      ImageView arrowAvis3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowAvis3 == null) {
        break missingId;
      }

      id = R.id.arrow_detail;
      ImageView arrowDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowDetail == null) {
        break missingId;
      }

      id = R.id.calendar_common_view;
      // Looked up as plain View because this step only needs to know that the view is present.
      // Typed access comes from the binding created on the next line.
      View calendarCommonView = ViewBindings.findChildViewById(rootView, id);
      if (calendarCommonView == null) {
        break missingId;
      }
      // Runs only after the included root is known to be non-null. The resulting binding, not the
      // raw view, is what reaches the calendarCommonView field.
      ViewCalenderCommonBinding binding_calendarCommonView = ViewCalenderCommonBinding.bind(calendarCommonView);

      id = R.id.constraint_layout_title;
      ConstraintLayout constraintLayoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      id = R.id.coordinator_cinema_detail;
      ConstraintLayout coordinatorCinemaDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorCinemaDetail == null) {
        break missingId;
      }

      id = R.id.filter_compose_view;
      ComposeView filterComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (filterComposeView == null) {
        break missingId;
      }

      id = R.id.flag_view;
      // Handled the same way as the calendar include: presence check on a plain View first, then a
      // nested bind.
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }
      // The nested binding replaces the bare view in the constructor call, so the flagView field
      // exposes the flag layout's own references.
      ShowFlagViewBinding binding_flagView = ShowFlagViewBinding.bind(flagView);

      id = R.id.frame_my_cinema;
      FrameLayout frameMyCinema = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMyCinema == null) {
        break missingId;
      }

      id = R.id.icon1;
      // Cast to TextView as the field type requires; a view of another class under this id fails
      // at the cast, not at the null check.
      TextView icon1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.imageView_add_emotion;
      ImageView imageViewAddEmotion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddEmotion == null) {
        break missingId;
      }

      id = R.id.imageView_add_to_my_list;
      ImageView imageViewAddToMyList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddToMyList == null) {
        break missingId;
      }

      id = R.id.imageView_add_to_my_list_active;
      ImageView imageViewAddToMyListActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddToMyListActive == null) {
        break missingId;
      }

      id = R.id.imageView_close_note;
      ImageView imageViewCloseNote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseNote == null) {
        break missingId;
      }

      id = R.id.imageView_dislike_note;
      ImageView imageViewDislikeNote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDislikeNote == null) {
        break missingId;
      }

      id = R.id.imageView_like_note;
      ImageView imageViewLikeNote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLikeNote == null) {
        break missingId;
      }

      id = R.id.imageView_love_note;
      ImageView imageViewLoveNote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoveNote == null) {
        break missingId;
      }

      id = R.id.imageview_contentrating_film;
      ImageView imageviewContentratingFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewContentratingFilm == null) {
        break missingId;
      }

      id = R.id.imageview_contentrating_info_film;
      ImageView imageviewContentratingInfoFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewContentratingInfoFilm == null) {
        break missingId;
      }

      id = R.id.imageview_likepicture_film;
      ImageView imageviewLikepictureFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewLikepictureFilm == null) {
        break missingId;
      }

      id = R.id.imageview_share_film;
      ImageView imageviewShareFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewShareFilm == null) {
        break missingId;
      }

      id = R.id.imageview_top_film;
      ImageView imageviewTopFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTopFilm == null) {
        break missingId;
      }

      id = R.id.imageview_warning_film;
      ImageView imageviewWarningFilm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewWarningFilm == null) {
        break missingId;
      }

      id = R.id.info_block;
      ConstraintLayout infoBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.layout_add_emotion;
      ConstraintLayout layoutAddEmotion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddEmotion == null) {
        break missingId;
      }

      id = R.id.layout_add_list_active;
      ConstraintLayout layoutAddListActive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddListActive == null) {
        break missingId;
      }

      id = R.id.layout_add_list_inactive;
      ConstraintLayout layoutAddListInactive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddListInactive == null) {
        break missingId;
      }

      id = R.id.layout_add_to_my_list;
      ConstraintLayout layoutAddToMyList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToMyList == null) {
        break missingId;
      }

      id = R.id.layout_dislike_note;
      ConstraintLayout layoutDislikeNote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDislikeNote == null) {
        break missingId;
      }

      id = R.id.layout_like_note;
      ConstraintLayout layoutLikeNote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeNote == null) {
        break missingId;
      }

      id = R.id.layout_love_note;
      ConstraintLayout layoutLoveNote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoveNote == null) {
        break missingId;
      }

      id = R.id.layout_my_list_note;
      ConstraintLayout layoutMyListNote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMyListNote == null) {
        break missingId;
      }

      id = R.id.linear_layout_hot;
      LinearLayout linearLayoutHot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHot == null) {
        break missingId;
      }

      // The root is the NestedScrollView, so it is cast rather than searched for, since
      // findChildViewById never returns the root itself. No null check is needed because rootView
      // is non-null. A different root class throws ClassCastException here, but only after every
      // earlier lookup has succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.player_view;
      // The layout must declare this id with the media3 PlayerView class or a subclass, or the
      // cast fails.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.store_locator_view;
      // Stored as ConstraintLayout, so the layout must use that class or a subclass for this id.
      ConstraintLayout storeLocatorView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorView == null) {
        break missingId;
      }

      id = R.id.text_cinema_location;
      TextView textCinemaLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCinemaLocation == null) {
        break missingId;
      }

      id = R.id.textview_add_emotion;
      TextView textviewAddEmotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAddEmotion == null) {
        break missingId;
      }

      id = R.id.textview_add_to_my_list;
      TextView textviewAddToMyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAddToMyList == null) {
        break missingId;
      }

      id = R.id.textview_add_to_my_list_active;
      TextView textviewAddToMyListActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAddToMyListActive == null) {
        break missingId;
      }

      id = R.id.textview_content_rating;
      TextView textviewContentRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewContentRating == null) {
        break missingId;
      }

      id = R.id.textview_content_rating_ch;
      TextView textviewContentRatingCh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewContentRatingCh == null) {
        break missingId;
      }

      id = R.id.textview_directorandactors_film;
      TextView textviewDirectorandactorsFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDirectorandactorsFilm == null) {
        break missingId;
      }

      id = R.id.textview_dislike_note;
      TextView textviewDislikeNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDislikeNote == null) {
        break missingId;
      }

      id = R.id.textview_genre_film;
      TextView textviewGenreFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewGenreFilm == null) {
        break missingId;
      }

      id = R.id.textview_like_film;
      TextView textviewLikeFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewLikeFilm == null) {
        break missingId;
      }

      id = R.id.textview_like_note;
      TextView textviewLikeNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewLikeNote == null) {
        break missingId;
      }

      id = R.id.textview_love_note;
      TextView textviewLoveNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewLoveNote == null) {
        break missingId;
      }

      id = R.id.textview_plus_dinfos;
      TextView textviewPlusDinfos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewPlusDinfos == null) {
        break missingId;
      }

      id = R.id.textview_releasedate_film;
      TextView textviewReleasedateFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewReleasedateFilm == null) {
        break missingId;
      }

      id = R.id.textview_title_film;
      TextView textviewTitleFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleFilm == null) {
        break missingId;
      }

      id = R.id.textview_tout_publique;
      TextView textviewToutPublique = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewToutPublique == null) {
        break missingId;
      }

      id = R.id.textview_type_duree_film;
      TextView textviewTypeDureeFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTypeDureeFilm == null) {
        break missingId;
      }

      id = R.id.toggle_arrow;
      // Lookups continue in the same order as the fields, so a missing view later in the list is
      // reported only after all earlier ones are found.
      ImageView toggleArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toggleArrow == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_filmfragment;
      ConstraintLayout toolbarlayoutFilmfragment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutFilmfragment == null) {
        break missingId;
      }

      id = R.id.view;
      // Stored without a cast, which matches the plain View type of the view field, so any view
      // class is accepted for this id.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager_calendar;
      ViewPager2 viewpagerCalendar = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCalendar == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // Last lookup. Getting past this check means every required child was found.
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The binding is built only on this path, with the two nested bindings in place of their
      // bare roots and the root passed as both rootView and nestedScrollView. Arguments must stay
      // in the constructor's parameter order, because many share a type, and a swap between two
      // TextViews or two ConstraintLayouts would still compile and bind the wrong views.
      return new FragmentFilmDetailBinding((NestedScrollView) rootView, appbarCinemaDetail,
          arrowAvis, arrowAvis2, arrowAvis3, arrowDetail, binding_calendarCommonView,
          constraintLayoutTitle, coordinatorCinemaDetail, filterComposeView, binding_flagView,
          frameMyCinema, icon1, imageViewAddEmotion, imageViewAddToMyList,
          imageViewAddToMyListActive, imageViewCloseNote, imageViewDislikeNote, imageViewLikeNote,
          imageViewLoveNote, imageviewContentratingFilm, imageviewContentratingInfoFilm,
          imageviewLikepictureFilm, imageviewShareFilm, imageviewTopFilm, imageviewWarningFilm,
          infoBlock, infoText, infoTitle, layoutAddEmotion, layoutAddListActive,
          layoutAddListInactive, layoutAddToMyList, layoutDislikeNote, layoutLikeNote,
          layoutLoveNote, layoutMyListNote, linearLayoutHot, nestedScrollView, playerView,
          storeLocatorView, textCinemaLocation, textviewAddEmotion, textviewAddToMyList,
          textviewAddToMyListActive, textviewContentRating, textviewContentRatingCh,
          textviewDirectorandactorsFilm, textviewDislikeNote, textviewGenreFilm, textviewLikeFilm,
          textviewLikeNote, textviewLoveNote, textviewPlusDinfos, textviewReleasedateFilm,
          textviewTitleFilm, textviewToutPublique, textviewTypeDureeFilm, toggleArrow,
          toolbarlayoutFilmfragment, view, viewpagerCalendar, youtubePlayerView);
    }
    // Reached only through a break, so id holds the first missing required child. getResourceName
    // turns that number into its full name, package:type/entry. For example, when arrow_avis is
    // absent, the name ends in id/arrow_avis.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing child as a NullPointerException whose message carries the resource name.
    // No binding object is created or returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
