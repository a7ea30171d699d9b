/*
 * Binds an alert layout with a retry text, a close image button, a success container, and title
 * and description texts. Its ConstraintLayout root is also exposed as constraintLayoutAlertCinema.
 * The inflate overloads build the view tree and pass it to bind. bind finds the five children in
 * order and throws at the first missing one, so a returned binding never holds a null field.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ViewAlertBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so the widget under button_try_again_alert must be a TextView or
     * subclass for the cast in bind to pass.
     */
    public final TextView buttonTryAgainAlert;

    /**
     * Same object as rootView and getRoot().
     */
    public final ConstraintLayout constraintLayoutAlertCinema;

    /**
     * An ImageButton; the cast in bind requires that type at this ID.
     */
    public final ImageButton imageviewCloseConnectionDialogAlert;

    public final LinearLayout linearLayoutDialogSuccess;

    public final TextView textviewToastDescriptionAlert;

    public final TextView textviewToastTitleAlert;

    public static ViewAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout parameters here, and attachment is left to the check
        // below. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewAlertBinding(ConstraintLayout rootView, TextView buttonTryAgainAlert,
            ConstraintLayout constraintLayoutAlertCinema,
            ImageButton imageviewCloseConnectionDialogAlert,
            LinearLayout linearLayoutDialogSuccess,
            TextView textviewToastDescriptionAlert, TextView textviewToastTitleAlert) {
        this.rootView = rootView;
        this.buttonTryAgainAlert = buttonTryAgainAlert;
        this.constraintLayoutAlertCinema = constraintLayoutAlertCinema;
        this.imageviewCloseConnectionDialogAlert = imageviewCloseConnectionDialogAlert;
        this.linearLayoutDialogSuccess = linearLayoutDialogSuccess;
        this.textviewToastDescriptionAlert = textviewToastDescriptionAlert;
        this.textviewToastTitleAlert = textviewToastTitleAlert;
    }

    public static ViewAlertBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.button_try_again_alert;
            TextView buttonTryAgainAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTryAgainAlert == null) {
                break missingId;
            }

            // Taken from the root rather than by ID, since the child search does not inspect the
            // root itself.
            ConstraintLayout constraintLayoutAlertCinema = (ConstraintLayout) rootView;

            id = R.id.imageview_close_connection_dialog_alert;
            ImageButton imageviewCloseConnectionDialogAlert = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imageviewCloseConnectionDialogAlert == null) {
                break missingId;
            }

            // The ID name must match the layout resource exactly, including its capital letter; a
            // mismatch leaves the lookup null and stops bind here.
            id = R.id.linearLayout_dialog_success;
            LinearLayout linearLayoutDialogSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDialogSuccess == null) {
                break missingId;
            }

            id = R.id.textview_toast_description_alert;
            TextView textviewToastDescriptionAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewToastDescriptionAlert == null) {
                break missingId;
            }

            id = R.id.textview_toast_title_alert;
            TextView textviewToastTitleAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewToastTitleAlert == null) {
                break missingId;
            }

            // The first two layout arguments, the root and constraintLayoutAlertCinema, are the
            // same view cast to ConstraintLayout.
            return new ViewAlertBinding((ConstraintLayout) rootView, buttonTryAgainAlert,
                    constraintLayoutAlertCinema, imageviewCloseConnectionDialogAlert,
                    linearLayoutDialogSuccess, textviewToastDescriptionAlert, textviewToastTitleAlert);
        }
        // Reached only after a break, with id naming the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
