/*
 * Binds the fast-food alert layout: a ConstraintLayout root with one text view and one close
 * image. The inflate overloads create the view tree and delegate to bind. bind looks up both
 * children and returns a binding only if both exist; otherwise it throws with the name of the
 * missing one.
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

public final class ViewAlertFastFoodBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView alertFastFoodTextview;

    public final ImageView imageviewCloseFilterDialog;

    /**
     * Inflates with no container, so the root is neither attached nor given parent layout
     * parameters.
     */
    public static ViewAlertFastFoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAlertFastFoodBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; an attach request is honoured afterwards by addView on the given
        // parent.
        View root = inflater.inflate(R.layout.view_alert_fast_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewAlertFastFoodBinding(ConstraintLayout rootView,
            TextView alertFastFoodTextview, ImageView imageviewCloseFilterDialog) {
        this.rootView = rootView;
        this.alertFastFoodTextview = alertFastFoodTextview;
        this.imageviewCloseFilterDialog = imageviewCloseFilterDialog;
    }

    public static ViewAlertFastFoodBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Checked first, so if both children are missing the message names
            // alert_fast_food_textview.
            id = R.id.alert_fast_food_textview;
            TextView alertFastFoodTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertFastFoodTextview == null) {
                break missingId;
            }

            id = R.id.imageview_close_filter_dialog;
            ImageView imageviewCloseFilterDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewCloseFilterDialog == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // both lookups succeed.
            return new ViewAlertFastFoodBinding((ConstraintLayout) rootView, alertFastFoodTextview,
                    imageviewCloseFilterDialog);
        }
        // The numeric id is converted back to its resource name, so the message shows which layout
        // ID is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
