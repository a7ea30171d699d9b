/*
 * Gives typed access to the views of the bottomsheet_filter_seance layout. Both inflate overloads
 * end in bind, which finds 23 required child views under the given root and passes them with the
 * root to the private constructor. Every public field therefore points at a non-null view of the
 * declared type. If any ID is absent, no binding is built and bind throws. The object holds only
 * references and keeps no other state.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import net.cytenix.Pathe2.R;

public final class BottomsheetFilterSeanceBinding implements ViewBinding {

	/**
	 * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
	 */
	private final ConstraintLayout rootView;

	/**
	 * Like every public view field here, this is final and never null, because the only
	 * constructor call is in bind, after all 23 lookups succeed.
	 */
	public final ConstraintLayout bottomConstraintLayout;

	public final LinearLayout containerConstraintLayout;

	public final FlexboxLayout flSort;

	public final FlexboxLayout flexboxLayout;

	public final LinearLayout linearLayoutResetFilterseance;

	public final RecyclerView recyclerViewGenres;

	public final RecyclerView recyclerViewTagFilterseance;

	public final RecyclerView recyclerViewVersionFilterseance;

	public final NestedScrollView scrollContainer;

	public final TextView textAfterNoon;

	public final TextView textBeforeNoon;

	public final TextView textEvening;

	public final TextView textGenre;

	public final TextView textLessThan2Hours;

	public final TextView textSessionType;

	public final TextView textVersions;

	public final TextView textView19;

	public final TextView textView4;

	public final TextView textviewApplyFilterseance;

	public final TextView tvByDefault;

	public final TextView tvFilmTitle;

	public final TextView tvSortTitle;

	public final TextView tvStartTime;

	/**
	 * Arguments are matched to fields by position. bind must pass them in this exact order,
	 * because swapping two arguments of the same type would still compile but attach the wrong
	 * views to the fields.
	 */
	private BottomsheetFilterSeanceBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout, FlexboxLayout flexboxLayout, FlexboxLayout flexboxLayout2, LinearLayout linearLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14) {
		this.rootView = constraintLayout;
		this.bottomConstraintLayout = constraintLayout2;
		this.containerConstraintLayout = linearLayout;
		this.flSort = flexboxLayout;
		this.flexboxLayout = flexboxLayout2;
		this.linearLayoutResetFilterseance = linearLayout2;
		this.recyclerViewGenres = recyclerView;
		this.recyclerViewTagFilterseance = recyclerView2;
		this.recyclerViewVersionFilterseance = recyclerView3;
		this.scrollContainer = nestedScrollView;
		this.textAfterNoon = textView;
		this.textBeforeNoon = textView2;
		this.textEvening = textView3;
		this.textGenre = textView4;
		this.textLessThan2Hours = textView5;
		this.textSessionType = textView6;
		this.textVersions = textView7;
		this.textView19 = textView8;
		this.textView4 = textView9;
		this.textviewApplyFilterseance = textView10;
		this.tvByDefault = textView11;
		this.tvFilmTitle = textView12;
		this.tvSortTitle = textView13;
		this.tvStartTime = textView14;
	}

	/**
	 * The view is built with no parent and is not attached, so layout params that a parent would
	 * supply are not applied to the root.
	 */
	public static BottomsheetFilterSeanceBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	/**
	 * Searches the children of the given view for each required ID, one at a time in a fixed
	 * order, and stops at the first one that is not found. The given view itself must be a
	 * ConstraintLayout, since the final step casts it.
	 */
	public static BottomsheetFilterSeanceBinding bind(View view) {
		// i always holds the ID being looked up. When a lookup returns null, execution falls out
		// of the nesting with i naming the view that was missing, and the exception reports it.
		int i = R.id.bottom_constraint_layout;
		ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottom_constraint_layout);
		if (constraintLayout != null) {
			i = R.id.container_constraint_layout;
			LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_constraint_layout);
			if (linearLayout != null) {
				i = R.id.fl_sort;
				FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.fl_sort);
				if (flexboxLayout != null) {
					i = R.id.flexboxLayout;
					FlexboxLayout flexboxLayout2 = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.flexboxLayout);
					if (flexboxLayout2 != null) {
						i = R.id.linearLayout_reset_filterseance;
						LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_reset_filterseance);
						if (linearLayout2 != null) {
							i = R.id.recyclerView_genres;
							RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_genres);
							if (recyclerView != null) {
								i = R.id.recyclerView_tag_filterseance;
								RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_tag_filterseance);
								if (recyclerView2 != null) {
									i = R.id.recyclerView_version_filterseance;
									RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_version_filterseance);
									if (recyclerView3 != null) {
										i = R.id.scroll_container;
										NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_container);
										if (nestedScrollView != null) {
											i = R.id.text_after_noon;
											TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_after_noon);
											if (textView != null) {
												i = R.id.text_before_noon;
												TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_before_noon);
												if (textView2 != null) {
													i = R.id.text_evening;
													TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_evening);
													if (textView3 != null) {
														i = R.id.text_genre;
														TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_genre);
														if (textView4 != null) {
															i = R.id.text_less_than_2_hours;
															TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.text_less_than_2_hours);
															if (textView5 != null) {
																i = R.id.text_session_type;
																TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.text_session_type);
																if (textView6 != null) {
																	i = R.id.text_versions;
																	TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.text_versions);
																	if (textView7 != null) {
																		i = R.id.textView19;
																		TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.textView19);
																		if (textView8 != null) {
																			i = R.id.textView4;
																			TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
																			if (textView9 != null) {
																				i = R.id.textview_apply_filterseance;
																				TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_apply_filterseance);
																				if (textView10 != null) {
																					i = R.id.tv_by_default;
																					TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_by_default);
																					if (textView11 != null) {
																						i = R.id.tv_film_title;
																						TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_film_title);
																						if (textView12 != null) {
																							i = R.id.tv_sort_title;
																							TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sort_title);
																							if (textView13 != null) {
																								i = R.id.tv_start_time;
																								TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_start_time);
																								if (textView14 != null) {
																									// The root cast happens only after every child is
																									// found. A root of another class therefore causes a
																									// ClassCastException, not the missing-view error.
																									return new BottomsheetFilterSeanceBinding((ConstraintLayout) view, constraintLayout, linearLayout, flexboxLayout, flexboxLayout2, linearLayout2, recyclerView, recyclerView2, recyclerView3, nestedScrollView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);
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
		// This point is reached only when some lookup returned null. For example, if every view up
		// to tv_sort_title is present but that one is absent, i equals R.id.tv_sort_title and the
		// message ends with its full resource name, in the form package:id/tv_sort_title.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	/**
	 * When z is true, viewGroup must be non-null, since addView is called on it. Passing a parent
	 * with z false still lets the inflater create layout params from that parent.
	 */
	public static BottomsheetFilterSeanceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		// The inflater is always told not to attach. The returned view is then the layout root
		// itself and not the parent, which is what bind needs to search.
		View inflate = layoutInflater.inflate(R.layout.bottomsheet_filter_seance, viewGroup, false);
		if (z) {
			// Attaching by hand here, and only when z is true, keeps the addView step separate
			// from inflation so that bind always receives the inflated root.
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	/**
	 * Returns the view passed to bind, which is the inflated layout root when an inflate overload
	 * was used.
	 */
	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
}
