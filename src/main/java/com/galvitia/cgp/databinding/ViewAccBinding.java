/*
 * Wraps the account layout: the ConstraintLayout root, which is also exposed as
 * rootRequestHelpLayout, and a nested binding for the block found under my_account_layout. Both
 * inflate overloads build the view tree and pass it to bind. bind does a single child lookup and
 * either returns a complete binding or throws an error that names the missing ID.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/**
 * The class responsible to map the view [R.layout.view_acc]
 */
public final class ViewAccBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Built by MonCompteBlocNlBinding.bind on the child found under my_account_layout, so the
     * views inside that block are reached through this nested binding.
     */
    public final MonCompteBlocNlBinding myAccountLayout;

    /**
     * Same object as rootView and getRoot(); the root is exposed again under this name.
     */
    public final ConstraintLayout rootRequestHelpLayout;

    public static ViewAccBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAccBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // The parent only supplies layout parameters here because attachToRoot is false; attaching
        // happens just below. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_acc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ViewAccBinding(ConstraintLayout rootView,
                           MonCompteBlocNlBinding myAccountLayout, ConstraintLayout rootRequestHelpLayout) {
        this.rootView = rootView;
        this.myAccountLayout = myAccountLayout;
        this.rootRequestHelpLayout = rootRequestHelpLayout;
    }

    public static ViewAccBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.my_account_layout;
            View myAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLayout == null) {
                break missingId;
            }
            MonCompteBlocNlBinding binding_myAccountLayout = MonCompteBlocNlBinding.bind(myAccountLayout);

            // The root is cast rather than looked up, because findChildViewById searches only the
            // root's children and never the root itself. A root of another type throws
            // ClassCastException here.
            ConstraintLayout rootRequestHelpLayout = (ConstraintLayout) rootView;

            return new ViewAccBinding(rootRequestHelpLayout,
                    binding_myAccountLayout, rootRequestHelpLayout);
        }
        // Reached only through break, so id still holds the ID whose lookup returned null, and the
        // message names that resource.
        String text = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(text));
    }
}
