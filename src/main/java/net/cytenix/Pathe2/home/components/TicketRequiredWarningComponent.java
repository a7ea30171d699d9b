package net.cytenix.Pathe2.home.components;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.text.HtmlCompat;

import java.util.HashMap;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.events.RequiredCheckboxEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a warning with a header and an optional checkbox; the checkbox state is posted
 * on the event bus when the user clicks it.
 */
public class TicketRequiredWarningComponent extends BaseComponent<HashMap<String, Object>> {

    @BindView(R.id.warning)
    protected TextView _warningTextView;

    @BindView(R.id.header)
    protected TextView _headerWarningTextView;

    @BindView(R.id.checkbox_container)
    protected LinearLayout _checkboxContainer;

    @BindView(R.id.checkbox)
    protected CheckBox _checkBox;

    @Inject
    protected EventBus eventBus;

    public TicketRequiredWarningComponent(View itemView) {
        super(itemView);

        BiosApplication.Companion.fromContext(itemView.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Content<HashMap<String, Object>> data) {
        HashMap<String, Object> payload = data.getPayload();
        // A null payload returns early, and the views keep whatever the previous bind set.
        if (payload == null) {
            return;
        }

        String header = (String) payload.get("header");
        if (header == null) {
            header = "";
        }
        String warning = (String) payload.get("warning");
        // "show_checkbox" must be present. Unboxing a missing value throws NullPointerException.
        // "accepted" is optional and defaults to false, but a key stored with a null value also
        // throws.
        boolean showCheckbox = (boolean) payload.get("show_checkbox");

        boolean isChecked = false;
        if (payload.containsKey("accepted")) {
            isChecked = (boolean) payload.get("accepted");
        }

        _headerWarningTextView.setText(HtmlCompat.fromHtml(header, Html.FROM_HTML_MODE_COMPACT));

        // Html has no list support here, so list items are rendered as bullet lines
        _warningTextView.setText(Html.fromHtml(warning, null, (opening, tag, output, reader) -> {
            // A closing ul adds a line break after the list. Each opening li starts a new line
            // with HtmlCompat tab, a bullet and a non-breaking space, which keeps the bullet on the same
            // line as the first word.
            if (tag.equals("ul") && !opening) {
                output.append("\n");
            }

            if (tag.equals("li") && opening) {
                output.append("\n\t•\u00A0");
            }
        }));

        if (showCheckbox) {
            _checkboxContainer.setVisibility(View.VISIBLE);
        } else {
            _checkboxContainer.setVisibility(View.GONE);
        }

        // The checked state is set even while the container is hidden, so the box always matches
        // "accepted".
        _checkBox.setChecked(isChecked);
    }

    @OnClick(R.id.checkbox)
    void onUserClickedCheckbox(View v) {
        // The event is sent on a later pass of the UI thread. It carries the checkbox state as it
        // is at that moment.
        itemView.post(() -> eventBus.post(new RequiredCheckboxEvent(_checkBox.isChecked())));
    }
}
