/*
 * Shows a cinema's alert in a list item: the title puts the cinema's name into the notification
 * format string, and the body shows the cinema's alert message.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Cinema;
import net.cytenix.Pathe2.data.entity.Content;

public class CinemaAlertComponent extends BaseComponent<Cinema> {

    @BindView(R.id.title)
    protected TextView _titleTextView;

    @BindView(R.id.alertMessage)
    protected TextView _alertTextView;

    public CinemaAlertComponent(View view) {
        super(view);
        BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Content<Cinema> content) {
        Cinema cinema = content.getPayload();
        // getString fills the notification format with the cinema name as its single argument.
        _titleTextView.setText(itemView.getContext().getString(R.string.notification, cinema.getName()));
        _alertTextView.setText(cinema.getAlertMessage());
    }
}
