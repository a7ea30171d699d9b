package com.melvarel.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog used to display an IInAppMessage
 *
 */
public class SMDialogFragment extends DialogFragment {

    private static final String NOTIFICATION_ARGUMENT = "Notification";

    /**
     * Represents the ratio of the dialog over the screen width
     */
    private final float SCREEN_WIDTH_PERCENTAGE = 0.75f;

    /**
     * The current activity
     */
    Activity activity;

    /**
     * Creates a dialog for given message.
     * @param message Notification to display
     * @return New SMDialogFragment object
     */
    public static SMDialogFragment newInstance(InternalInAppMessage message) {
        SMDialogFragment fragment = new SMDialogFragment();
        Bundle args = new Bundle();
        // The message must be Serializable. onCreateDialog reads it back under the same key.
        args.putSerializable(NOTIFICATION_ARGUMENT, message);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The ButtonFactory to create the action buttons
     */
    private ButtonFactory buttonFactory;

    /**
     * Gets the button factory
     * @return The ButtonFactory
     */
    ButtonFactory getButtonFactory() {
        if (buttonFactory == null) {
            // getActivity() is read on first use, so the factory keeps the activity attached at
            // that moment.
            buttonFactory = new ButtonFactory(getActivity());
        }
        return buttonFactory;
    }

    /**
     * Creates the layout params for a button
     * @return The LinearLayout.LayoutParams
     */
    LinearLayout.LayoutParams createButtonLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Gets the screen width
     * @return The screen width
     */
    float getScreenWidth() {
        Point point = new Point();

        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        }

        // Stays 0 when the fragment has no activity.
        return point.x;
    }

    /**
     * Creates the style helper
     * @return The created StyleHelper
     */
    StyleHelper createStyleHelper() {
        return new StyleHelper();
    }

    /**
     * Creates a button row
     * @return The created LinearLayout
     */
    LinearLayout createButtonRow() {
        return new LinearLayout(activity, null);
    }

    /**
     * Populates the message view with the message body
     *
     * @param layout the dialog layout
     * @param notification the message to display
     */
    void populateMessage(View layout, InternalInAppMessage notification) {
        TextView htmlView = (TextView) layout.findViewById(R.id.sm_dialog_message);

        // The body is shown as plain text through toString(), so it must not be null.
        htmlView.setText(notification.body.toString());

        htmlView.setVerticalScrollBarEnabled(true);
        htmlView.setMovementMethod(new ScrollingMovementMethod());

    }

    /**
     * Populates the layout with the title of the notification
     *
     * @param layout the dialog layout
     * @param notification the message to display
     */
    void populateTitle(View layout, InternalInAppMessage notification) {
        TextView titleView = (TextView) layout.findViewById(R.id.sm_dialog_title);
        if (notification.title == null || notification.title.equals("")) {
            titleView.setVisibility(View.GONE);
            // if there's no title, the upper divider under the title must be hidden
            layout.findViewById(R.id.sm_dialog_upper_divider).setVisibility(View.GONE);
        } else {
            titleView.setText(notification.title);
        }
    }

    @Override
    /**
     * {@inheritDoc}
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored first because createDialogBuilder, createButtonRow and onDismiss all use this
        // field.
        activity = getActivity();

        AlertDialog.Builder builder = createDialogBuilder();

        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = null;

        // Inflate the layout
        try {
            // If inflation fails, layout stays null and the content steps are skipped; the dialog
            // is still returned with no view set.
            layout = inflater.inflate(R.layout.fragment_smdialog_material, null);
            builder.setView(layout);
        } catch (Exception e) {
            SMLog.e("SM_SDK", getString(R.string.sm_error_creating_fragment_layout), e);
        }

        // Create the AlertDialog object, then get the root view to pass to the populate methods
        Window window = builder.create().getWindow();
        View rootLayout = null;
        if (window != null) {
            rootLayout = window.getDecorView();
        }

        Bundle bundle = getArguments();

        if (bundle != null) {
            inAppMessage = (InternalInAppMessage) bundle.getSerializable(NOTIFICATION_ARGUMENT);

            // Errors while filling the layout are logged, and the dialog is still returned.
            try {
                if (layout != null) {

                    populateTitle(layout, inAppMessage);
                    populateMessage(layout, inAppMessage);

                    if (rootLayout != null) {
                        // get the width minus the rootLayout padding
                        float width = (getScreenWidth() * SCREEN_WIDTH_PERCENTAGE) - rootLayout.getPaddingLeft() - rootLayout.getPaddingRight();
                        // Buttons are measured against the dialog width minus the decor padding.
                        // For example, a 1080 px screen gives 810, and 24 + 24 padding leaves 762.
                        // Without a decor view no buttons are added, not even the default OK.
                        addButtons(layout, inAppMessage, width);
                    }
                }
            } catch (Exception e) {
                SMLog.e("SM_SDK", getString(R.string.sm_error_creating_fragment_layout), e);
            }
        }
        return builder.create();
    }

    @Override
    /**
     * {@inheritDoc}
     */
    public void onDismiss(DialogInterface dialog) {
        // forwards the IInAppMessage will-dismiss event
        final Intent intent = new Intent("SMEventWillDismissNotification");
        SMLog.i("SM_SDK", "Sending broadcast SMEventWillDismissNotification");
        // Sent on every dismissal of the dialog.
        SMLocalBroadcastManager.sendBroadcast(activity, intent);

        // Observers receive null; the event carries no data.
        SMManager.getInstance().getObserverManager().getDismissedMessageEvent().postValue(null);
        super.onDismiss(dialog);
    }

    @Override
    /**
     * {@inheritDoc}
     */
    public void onResume() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Set on each resume so the width stays at 75% of the screen, e.g. 810 px on a 1080 px
            // display; the height wraps the content.
            window.setLayout((int) ((getScreenWidth() * SCREEN_WIDTH_PERCENTAGE)), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        super.onResume();
    }

    /**
     * The message to be displayed
     */
    InternalInAppMessage inAppMessage;

    /**
     * Creates a dialog builder
     * @return AlertDialog.Builder
     */
    AlertDialog.Builder createDialogBuilder() {
        return new AlertDialog.Builder(activity);
    }

    /**
     * Adds the action buttons to the layout
     * @param layout the parent view layout
     * @param notification the InternalInAppMessage
     * @param layoutWidth the width of the layout, so that we can calculate if the buttons fit or not
     */
    void addButtons(View layout, InternalInAppMessage notification, float layoutWidth) {
        Resources res = getResources();

        ButtonFactory buttonFactory = getButtonFactory();

        SMNotificationButton[] buttons = notification.buttons;
        if (buttons == null || buttons.length == 0) {
            // by default, create an OK button if there are none
            buttons = new SMNotificationButton[1];
            buttons[0] = new SMNotificationButton();
            buttons[0].action = 0;
            buttons[0].id = "#";
            buttons[0].label = res.getString(R.string.button_ok);
        }

        // the container for the buttons will be within the scroll view
        LinearLayout buttonContainer = (LinearLayout) layout.findViewById(R.id.sm_dialog_button_container);
        LinearLayout rowLayout = null;

        // params for LinearLayouts containing each row of buttons
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.createStyleHelper().getLayoutDimension(activity, android.R.attr.layout_width, R.style.Melvarel_Dialog_ButtonRow, LinearLayout.LayoutParams.WRAP_CONTENT), LinearLayout.LayoutParams.WRAP_CONTENT);

        // layout params for the actual buttons
        LinearLayout.LayoutParams buttonParams = createButtonLayoutParams();


        // each row will use up all the available width in the container
        params.weight = 1;

        // calculate how many buttons with longest label fit in one row
        int numButtonsOnRow = computeButtonsPerRow(buttonFactory, buttons, layoutWidth);


        for (int i = 0; i < buttons.length; i++) {

            // create the current row
            if (i % numButtonsOnRow == 0) {
                // With one button per row no row layouts are made and rowLayout stays null, so
                // buttons stack directly in the container.
                if (numButtonsOnRow > 1) {
                    rowLayout = createButtonRow();
                    rowLayout.setLayoutParams(params);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setGravity(Gravity.BOTTOM);
                    buttonContainer.addView(rowLayout);
                }
            }

            Button button = buttonFactory.createButton(R.layout.sm_dialog_button, activity.getLayoutInflater(), buttons[i], notification, this);

            StyleHelper styleHelper = createStyleHelper();

            // building the layout params. Lets first check if all the params are there
            int margin = styleHelper.getDimension(activity, android.R.attr.layout_margin, R.style.Melvarel_Dialog_Button, 0);

            // A uniform layout_margin wins. Otherwise each side is looked up on its own: start and
            // end first on API 17 and above, then left and right when those are 0.
            if (margin != 0) {
                buttonParams.setMargins(margin, margin, margin, margin);
            } else {

                int marginStart = 0;
                int marginEnd = 0;

                // the left and right margins are used when no start or end margin is set
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    marginStart = styleHelper.getDimension(activity, android.R.attr.layout_marginStart, R.style.Melvarel_Dialog_Button, 0);
                }
                if (marginStart == 0) {
                    marginStart = styleHelper.getDimension(activity, android.R.attr.layout_marginLeft, R.style.Melvarel_Dialog_Button, 0);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    marginEnd = styleHelper.getDimension(activity, android.R.attr.layout_marginEnd, R.style.Melvarel_Dialog_Button, 0);
                }
                if (marginEnd == 0) {
                    marginEnd = styleHelper.getDimension(activity, android.R.attr.layout_marginRight, R.style.Melvarel_Dialog_Button, 0);
                }

                int marginTop = styleHelper.getDimension(activity, android.R.attr.layout_marginTop, R.style.Melvarel_Dialog_Button, 0);
                int marginBottom = styleHelper.getDimension(activity, android.R.attr.layout_marginBottom, R.style.Melvarel_Dialog_Button, 0);

                // When every side is 0 the params keep whatever margins they already had.
                if (marginStart != 0 || marginTop != 0 || marginEnd != 0 || marginBottom != 0) {
                    buttonParams.setMargins(marginStart, marginTop, marginEnd, marginBottom);
                }
            }

            // buttonParams is one instance shared by every button, so the margins set here apply
            // to all of them.
            button.setLayoutParams(buttonParams);
            // Labels wrap to at most two lines.
            button.setMaxLines(2);

            if (rowLayout != null) {
                // add to the current row
                rowLayout.addView(button);
            } else {
                // add to the main linear layout
                buttonContainer.addView(button);
            }

        }
    }

    /**
     * Figure out the number of buttons can fit in one row, based on the longest label and the size of the dialog
     *
     * @param buttonFactory the factory creating the buttons
     * @param buttons the buttons to display
     * @param layoutWidth the available width
     * @return Number of buttons per row
     */
    int computeButtonsPerRow(ButtonFactory buttonFactory, SMNotificationButton[] buttons, float layoutWidth) {
        LayoutInflater inflater = activity.getLayoutInflater();

        // will return two float, to contain the max button width, and the longest button width
        float[] buttonWidths = buttonFactory.getButtonMaxWidths(R.layout.sm_dialog_button, inflater, layoutWidth, buttons, R.style.Melvarel_Dialog_ButtonContainer, R.style.Melvarel_Dialog_Button);

        // buttonWidths[0] is the widest a button may be and buttonWidths[1] is the button with the
        // longest label. If that button is too wide, one goes per row; otherwise the count is
        // floor(width / widest), e.g. 762 / 200 = 3.81 gives 3.
        if (buttonWidths[1] > buttonWidths[0]) {
            // even the longest button doesn't fit in one row, so only do that
            return 1;
        }

        // return how many fit on a row
        return (int) Math.floor(layoutWidth / buttonWidths[1]);
    }
}
