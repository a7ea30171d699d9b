/*
 * Binds the TV preferences dialog layout to typed fields. Under a ConstraintLayout root are two
 * FrameLayout containers, an included menu wrapped in its own DidomiFragmentCtvPreferencesBinding,
 * and a background view. Both inflate methods end in bind, which either returns a complete binding
 * or throws a NullPointerException naming the first missing view, so callers never receive a
 * partial binding.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for the didomi_activity_tv_preferences_dialog.xml layout file.
 */
public final class TvPreferencesDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout containerCtvPreferencesPrimary;

    @NonNull
    public final FrameLayout secondaryContainer;

    /**
     * Holds the nested binding built from the include view, not the raw included view.
     */
    @NonNull
    public final DidomiFragmentCtvPreferencesBinding menu;

    @NonNull
    public final View viewCtvPreferencesBackground;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TvPreferencesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvPreferencesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true. This lets the parent supply
        // layout params, and the add below stays an explicit step.
        View root = inflater.inflate(R.layout.didomi_activity_tv_preferences_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in order: primary, secondary, menu, viewCtvPreferencesBackground. The first missing
     * one is named in the exception.
     */
    @NonNull
    public static TvPreferencesDialogBinding bind(@NonNull View rootView) {
        // Always holds the id of the current lookup. When the nested menu bind throws instead,
        // that exception carries the menu's own message, not this id.
        int id;
        id = R.id.container_ctv_preferences_primary;
        FrameLayout containerCtvPreferencesPrimary = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerCtvPreferencesPrimary != null) {
            id = R.id.container_ctv_preferences_secondary;
            FrameLayout secondaryContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondaryContainer != null) {
                id = R.id.include_ctv_preferences_menu;
                View menu = ViewBindings.findChildViewById(rootView, id);
                if (menu != null) {
                    // The included menu is bound by its own binding. A missing child inside it
                    // fails there, before the viewCtvPreferencesBackground is ever checked.
                    DidomiFragmentCtvPreferencesBinding binding_menu = DidomiFragmentCtvPreferencesBinding.bind(menu);
                    id = R.id.view_ctv_preferences_background;
                    View viewCtvPreferencesBackground = ViewBindings.findChildViewById(rootView, id);
                    if (viewCtvPreferencesBackground != null) {
                        // The root is cast only at the end, so a root of another type throws
                        // ClassCastException after every lookup has succeeded.
                        return new TvPreferencesDialogBinding((ConstraintLayout) rootView, containerCtvPreferencesPrimary, secondaryContainer, binding_menu, viewCtvPreferencesBackground);
                    }
                }
            }
        }
        // For example, if the secondary container is missing, id holds
        // container_ctv_preferences_secondary, and neither the menu nor the background is
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private TvPreferencesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerCtvPreferencesPrimary, @NonNull FrameLayout secondaryContainer, @NonNull DidomiFragmentCtvPreferencesBinding menu, @NonNull View viewCtvPreferencesBackground) {
        this.root = rootView;
        this.containerCtvPreferencesPrimary = containerCtvPreferencesPrimary;
        this.secondaryContainer = secondaryContainer;
        this.menu = menu;
        this.viewCtvPreferencesBackground = viewCtvPreferencesBackground;
    }
}
