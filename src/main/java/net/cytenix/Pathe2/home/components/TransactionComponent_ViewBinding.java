/*
 * Connects a TransactionComponent to the views of its row layout and later disconnects it. The
 * constructor looks up each view by id and stores it in the matching field, and unbind() sets
 * those fields back to null; unbind may run only once, after construction.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

import org.apmem.tools.layouts.FlowLayout;

public class TransactionComponent_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private TransactionComponent target;

    public TransactionComponent_ViewBinding(TransactionComponent target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field name when the id is missing or the view has
        // another type, so a layout lacking any of these ids cannot be bound.
        target._moviePoster = Utils.findRequiredViewAsType(source, R.id.moviePoster, "field '_moviePoster'", ImageView.class);
        target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
        target._labelsLayout = Utils.findRequiredViewAsType(source, R.id.labelsLayout, "field '_labelsLayout'", FlowLayout.class);
        target._cinema = Utils.findRequiredViewAsType(source, R.id.cinema, "field '_cinema'", TextView.class);
        target._sessionDate = Utils.findRequiredViewAsType(source, R.id.sessionDate, "field '_sessionDate'", TextView.class);
        target._ratingLabel = Utils.findRequiredViewAsType(source, R.id.ratingLabel, "field '_ratingLabel'", TextView.class);
        target._ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field '_ratingBar'", RatingBar.class);
        // These two fields are plain View, so only presence is checked, not type.
        target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
        target._deleteIcon = Utils.findRequiredView(source, R.id.delete_icon, "field '_deleteIcon'");
    }

    @Override
    public void unbind() {
        TransactionComponent target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released while the component object lives on.
        target._moviePoster = null;
        target._title = null;
        target._labelsLayout = null;
        target._cinema = null;
        target._sessionDate = null;
        target._ratingLabel = null;
        target._ratingBar = null;
        target._parentView = null;
        target._deleteIcon = null;
    }
}
