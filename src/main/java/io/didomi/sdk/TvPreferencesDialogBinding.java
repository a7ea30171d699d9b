package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;
import views.ViewFinder;

/**
 * View Binding class for the didomi_activity_tv_preferences_dialog.xml layout file.
 */
public final class TvPreferencesDialogBinding implements LayoutBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout primaryContainer;

    @NonNull
    public final FrameLayout secondaryContainer;

    @NonNull
    public final DidomiFragmentCtvPreferencesBinding menu;

    @NonNull
    public final View background;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TvPreferencesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, then adds the view by hand. That way the returned view is
     * the inflated root rather than the parent. Passing true with a null parent throws
     * NullPointerException at `addView`.
     */
    @NonNull
    public static TvPreferencesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_activity_tv_preferences_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in order: primary, secondary, menu, background. The first missing
     * one is named in the exception.
     */
    @NonNull
    public static TvPreferencesDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.container_ctv_preferences_primary;
        FrameLayout primaryContainer = (FrameLayout) ViewFinder.findChildView(id, rootView);
        if (primaryContainer != null) {
            id = R.id.container_ctv_preferences_secondary;
            FrameLayout secondaryContainer = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (secondaryContainer != null) {
                id = R.id.include_ctv_preferences_menu;
                View menu = ViewFinder.findChildView(id, rootView);
                if (menu != null) {
                    // The included menu is bound by its own binding. A missing child inside it
                    // fails there, before the background is ever checked.
                    DidomiFragmentCtvPreferencesBinding binding_menu = DidomiFragmentCtvPreferencesBinding.bind(menu);
                    id = R.id.view_ctv_preferences_background;
                    View background = ViewFinder.findChildView(id, rootView);
                    if (background != null) {
                        return new TvPreferencesDialogBinding((ConstraintLayout) rootView, primaryContainer, secondaryContainer, binding_menu, background);
                    }
                }
            }
        }
        // `id` is still the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private TvPreferencesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout primaryContainer, @NonNull FrameLayout secondaryContainer, @NonNull DidomiFragmentCtvPreferencesBinding menu, @NonNull View background) {
        this.root = rootView;
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.menu = menu;
        this.background = background;
    }
}
