package com.melvarel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * Makes the buttons of a message and carries out a button's action when it is clicked: action 13
 * opens the button's value as a link.
 */
class ButtonFactory {
    static final int ACTION_OPEN_LINK = 13;

    private final Activity activity;

    ButtonFactory(Activity activity) {
        this.activity = activity;
    }

    Button createButton(int layoutRes, LayoutInflater inflater, final SMNotificationButton button,
                        InternalInAppMessage message, final DialogFragment dialog) {
        Button view = (Button) inflater.inflate(layoutRes, null, false);
        view.setText(button.label);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(button, null);
                dialog.dismiss();
            }
        });
        return view;
    }

    /**
     * [0] is the width each button has when all stand on one row, [1] the width of the widest one.
     */
    float[] getButtonMaxWidths(int layoutRes, LayoutInflater inflater, float layoutWidth,
                               SMNotificationButton[] buttons, int containerStyle, int buttonStyle) {
        float widest = 0;
        for (SMNotificationButton button : buttons) {
            Button view = (Button) inflater.inflate(layoutRes, null, false);
            view.setText(button.label);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            widest = Math.max(widest, view.getMeasuredWidth());
        }
        return new float[]{layoutWidth / Math.max(1, buttons.length), widest};
    }

    void onButtonClick(SMNotificationButton button, SMInAppContent content) {
        SMManager.getInstance().getObserverManager().getClickedButtonEvent().postValue(button);
        if (button.action == ACTION_OPEN_LINK && button.value != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(button.value)));
        }
    }
}
