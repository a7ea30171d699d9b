/*
 * Gives typed access to the views of the bottomsheet_hot_new layout. Either inflate overload
 * inflates the layout and passes it to bind. bind finds 27 required child views under the root in
 * a fixed order and hands them, with the root, to the private constructor. Some fields are typed
 * as plain View, so any view class is accepted for those IDs, while the rest are cast to
 * ConstraintLayout, ImageView or TextView. A missing ID makes bind throw instead of returning a
 * partly filled binding.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetHotNewBinding implements ViewBinding {

	/**
	 * Private root, reachable only through getRoot as the ViewBinding contract requires.
	 */
	private final ConstraintLayout rootView;

	/**
	 * Non-null once constructed, as is every public field, since the private constructor is called
	 * only from bind after every lookup has returned a view.
	 */
	public final ConstraintLayout constraintLayoutAdore;

	public final ConstraintLayout constraintLayoutAime;

	public final ConstraintLayout constraintLayoutDecu;

	/**
	 * Declared as plain View, so bind stores whatever view carries this ID with no cast. Code that
	 * needs a narrower type must cast it itself.
	 */
	public final View dislikeView;

	public final View dividerHorizontal;

	public final View dividerVertical;

	public final ImageView imageViewAdore;

	public final ImageView imageViewAime;

	public final ImageView imageViewDecu;

	public final ImageView imageviewCloseBsNoteFilm;

	public final View likeView;

	public final View loveView;

	public final TextView textViewAdore;

	public final TextView textViewAdoreLabel;

	public final TextView textViewAime;

	public final TextView textViewAimeLabel;

	public final TextView textViewAvisTotal;

	public final TextView textViewAvisTotalLabel;

	public final TextView textViewDecu;

	public final TextView textViewDecuLabel;

	public final TextView textViewMovieTitle;

	public final TextView textViewVeulentVoir;

	public final TextView textViewVeulentVoirLabel;

	public final TextView textviewAdvantageTitle;

	/**
	 * Plain View like the other bar and divider fields. A layout change to any view class will not
	 * break bind for these IDs.
	 */
	public final View viewBarAdore;

	public final View viewBarAime;

	public final View viewBarDecu;

	/**
	 * Its 28 parameters are matched to fields purely by position: the root first, then the
	 * children in the same order that bind looks them up. Reordering the arguments in bind, for
	 * instance among the twelve TextViews, compiles but binds views to the wrong fields.
	 */
	private BottomsheetHotNewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, View view, View view2, View view3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, View view4, View view5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, View view6, View view7, View view8) {
		this.rootView = constraintLayout;
		this.constraintLayoutAdore = constraintLayout2;
		this.constraintLayoutAime = constraintLayout3;
		this.constraintLayoutDecu = constraintLayout4;
		this.dislikeView = view;
		this.dividerHorizontal = view2;
		this.dividerVertical = view3;
		this.imageViewAdore = imageView;
		this.imageViewAime = imageView2;
		this.imageViewDecu = imageView3;
		this.imageviewCloseBsNoteFilm = imageView4;
		this.likeView = view4;
		this.loveView = view5;
		this.textViewAdore = textView;
		this.textViewAdoreLabel = textView2;
		this.textViewAime = textView3;
		this.textViewAimeLabel = textView4;
		this.textViewAvisTotal = textView5;
		this.textViewAvisTotalLabel = textView6;
		this.textViewDecu = textView7;
		this.textViewDecuLabel = textView8;
		this.textViewMovieTitle = textView9;
		this.textViewVeulentVoir = textView10;
		this.textViewVeulentVoirLabel = textView11;
		this.textviewAdvantageTitle = textView12;
		this.viewBarAdore = view6;
		this.viewBarAime = view7;
		this.viewBarDecu = view8;
	}

	/**
	 * The view is built with no parent and is not attached, so the root receives no parent-derived
	 * layout params.
	 */
	public static BottomsheetHotNewBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	/**
	 * Searches under the given view for each ID in turn. A nested null check guards every lookup,
	 * so control reaches the constructor only when all 27 views exist. For IDs whose fields are
	 * ConstraintLayout, ImageView or TextView, a view of another class with the right ID throws a
	 * ClassCastException at the cast, not the missing-view error.
	 */
	public static BottomsheetHotNewBinding bind(View view) {
		// i is reassigned before every lookup, so at any failure it still holds the ID that
		// returned null. The shared throw at the end depends on this to report the right view.
		int i = R.id.constraint_layout_adore;
		ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_layout_adore);
		if (constraintLayout != null) {
			i = R.id.constraint_layout_aime;
			ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_layout_aime);
			if (constraintLayout2 != null) {
				i = R.id.constraint_layout_decu;
				ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_layout_decu);
				if (constraintLayout3 != null) {
					i = R.id.dislike_view;
					// No cast here, unlike the typed lookups, because the field is declared as
					// View.
					View findChildViewById = ViewBindings.findChildViewById(view, R.id.dislike_view);
					if (findChildViewById != null) {
						i = R.id.divider_horizontal;
						View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.divider_horizontal);
						if (findChildViewById2 != null) {
							i = R.id.divider_vertical;
							View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.divider_vertical);
							if (findChildViewById3 != null) {
								i = R.id.image_view_adore;
								ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_adore);
								if (imageView != null) {
									i = R.id.image_view_aime;
									ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_aime);
									if (imageView2 != null) {
										i = R.id.image_view_decu;
										ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_decu);
										if (imageView3 != null) {
											i = R.id.imageview_close_bs_note_film;
											ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageview_close_bs_note_film);
											if (imageView4 != null) {
												i = R.id.like_view;
												View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.like_view);
												if (findChildViewById4 != null) {
													i = R.id.love_view;
													View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.love_view);
													if (findChildViewById5 != null) {
														i = R.id.text_view_adore;
														TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_adore);
														if (textView != null) {
															i = R.id.text_view_adore_label;
															TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_adore_label);
															if (textView2 != null) {
																i = R.id.text_view_aime;
																TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_aime);
																if (textView3 != null) {
																	i = R.id.text_view_aime_label;
																	TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_aime_label);
																	if (textView4 != null) {
																		i = R.id.text_view_avis_total;
																		TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_avis_total);
																		if (textView5 != null) {
																			i = R.id.text_view_avis_total_label;
																			TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_avis_total_label);
																			if (textView6 != null) {
																				i = R.id.text_view_decu;
																				TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_decu);
																				if (textView7 != null) {
																					i = R.id.text_view_decu_label;
																					TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_decu_label);
																					if (textView8 != null) {
																						i = R.id.text_view_movie_title;
																						TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_movie_title);
																						if (textView9 != null) {
																							i = R.id.text_view_veulent_voir;
																							TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_veulent_voir);
																							if (textView10 != null) {
																								i = R.id.text_view_veulent_voir_label;
																								TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_veulent_voir_label);
																								if (textView11 != null) {
																									i = R.id.textview_advantage_title;
																									TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_advantage_title);
																									if (textView12 != null) {
																										i = R.id.view_bar_adore;
																										View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.view_bar_adore);
																										if (findChildViewById6 != null) {
																											i = R.id.view_bar_aime;
																											View findChildViewById7 = ViewBindings.findChildViewById(view, R.id.view_bar_aime);
																											if (findChildViewById7 != null) {
																												i = R.id.view_bar_decu;
																												View findChildViewById8 = ViewBindings.findChildViewById(view, R.id.view_bar_decu);
																												if (findChildViewById8 != null) {
																													// The cast of the root to ConstraintLayout happens
																													// only at this point. A root of another class
																													// therefore fails only after all children have been
																													// found.
																													return new BottomsheetHotNewBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, findChildViewById, findChildViewById2, findChildViewById3, imageView, imageView2, imageView3, imageView4, findChildViewById4, findChildViewById5, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, findChildViewById6, findChildViewById7, findChildViewById8);
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. For example, if everything through
		// textview_advantage_title exists but view_bar_adore does not, i is R.id.view_bar_adore
		// and the message ends with that ID's full resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	/**
	 * viewGroup may be null only when z is false, since it is used for addView when z is true.
	 * With a non-null parent and z false, the inflater still creates layout params for the root
	 * without attaching it.
	 */
	public static BottomsheetHotNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		// The false flag means the inflated root is returned and not the parent. bind must receive
		// the root, because it searches that view's children and casts it to ConstraintLayout.
		View inflate = layoutInflater.inflate(R.layout.bottomsheet_hot_new, viewGroup, false);
		if (z) {
			// The view is attached after inflation and before bind, so the binding's root is
			// already in the parent's hierarchy when it is returned.
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	/**
	 * Returns the same view that bind received and cast, which is the inflated layout root for
	 * both inflate overloads.
	 */
	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
}
