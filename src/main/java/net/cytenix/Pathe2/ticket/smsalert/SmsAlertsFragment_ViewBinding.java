/*
 * Binds the SMS alert screen's views onto a SmsAlertsFragment's fields by id, and clears them
 * again on unbind, following ButterKnife's Unbinder contract. The constructor needs the fragment's
 * layout already inflated into source. Each binding supports exactly one unbind.
 */
package net.cytenix.Pathe2.ticket.smsalert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class SmsAlertsFragment_ViewBinding implements Unbinder {
    private SmsAlertsFragment target;

    public SmsAlertsFragment_ViewBinding(SmsAlertsFragment target, View source) {
        this.target = target;

        // Every lookup here is required. If an id is missing from source, or its view is not of
        // the given class, ButterKnife throws with the quoted field name in the message. So a
        // layout change that drops or retypes one of these views fails at bind time.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
        target.optionsList = Utils.findRequiredViewAsType(source, R.id.sms_alert_options, "field 'optionsList'", RecyclerView.class);
        target.movieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieName'", TextView.class);
        target.remainingTimeText = Utils.findRequiredViewAsType(source, R.id.movie_ongoing_remaining_time_text, "field 'remainingTimeText'",
                TextView.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
        target.moviePoster = Utils.findRequiredViewAsType(source, R.id.movie_poster, "field 'moviePoster'", ImageView.class);
        target.confirmGroup = Utils.findRequiredViewAsType(source, R.id.confirm_group, "field 'confirmGroup'", Group.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
    }

    @Override
    public void unbind() {
        SmsAlertsFragment target = this.target;
        // Clearing this.target before touching the fields makes a second unbind throw instead of
        // silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.optionsList = null;
        target.movieName = null;
        target.remainingTimeText = null;
        target.backgroundImage = null;
        target.moviePoster = null;
        target.confirmGroup = null;
        target.confirmButton = null;
    }
}
