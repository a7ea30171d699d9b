/*
 * Handles a date chosen in the birthday picker. It writes the year, month and day into the
 * holder's shared Calendar and shows that date as day-month-year in the holder's text field. When
 * the holder has a callback, it also sends the same formatted date, wrapped in a
 * RequestCommandBlock.
 */
package app.ui.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import app.util2.AppUtils;

import callbacks.BirthdayOfferListener;

import com.galvitia.cgp.data.model.db.RequestCommandBlock;
import com.galvitia.cgp.utils.MapConstants;
import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;
import java.util.Date;

public final class BirthdayDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final BirthdayOptinViewHolder holder;

    public BirthdayDatePickerListener(BirthdayOptinViewHolder birthdayOptinViewHolder) {
        this.holder = birthdayOptinViewHolder;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        BirthdayOptinViewHolder birthdayOptinViewHolder = this.holder;
        Calendar calendar = birthdayOptinViewHolder.calendar;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The picker's month is
        // zero-based like Calendar's, so it is stored unchanged. Other fields, such as the time of
        // day, keep the holder's earlier values.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        TextView textView = birthdayOptinViewHolder.binding.textDatePicker;
        Date time = calendar.getTime();
        LatLng latLng = MapConstants.franceCenter;
        textView.setText(AppUtils.formatDate("dd-MM-yyyy", time));
        RequestCommandBlock requestCommandBlock = new RequestCommandBlock(AppUtils.formatDate("dd-MM-yyyy", calendar.getTime()));
        BirthdayOfferListener birthdayOfferListener = birthdayOptinViewHolder.callback;
        // Without a callback, the displayed text still changes but nothing is sent.
        if (birthdayOfferListener != null) {
            birthdayOfferListener.sendBirthday(requestCommandBlock);
        }
    }
}
