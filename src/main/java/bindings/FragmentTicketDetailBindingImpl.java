/*
 * Turns the ticket-detail layout's 37 id-bearing views into public final fields in one walk of the
 * inflated tree. The static table assigns slots 1 to 37, mapBindings fills a 38-slot array, and
 * the private constructor casts every slot to its field type, including the app's
 * RemainingTimeCircle widget and a ConstraintLayout Group. The layout binds no variables, so the
 * inherited invalidateAll, requestRebind and executeBindings cycle only raises and clears one
 * dirty bit, and all content is written into the fields by the holder.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_ticket_detail: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentTicketDetailBindingImpl extends ViewDataBinding {
    /**
     * Built once per class load and read by mapBindings for every instance; a view whose id is not
     * listed gets no slot and no field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, qr_code maps to 15 and bindings[15] is cast to ImageView as qrCode, while
        // qr_code_container at 14 is kept as a plain View.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.movie_ongoing_remaining_time, 2);
        sViewsWithIds.put(R.id.movie_ongoing_remaining_time_text, 3);
        sViewsWithIds.put(R.id.poster_image, 4);
        sViewsWithIds.put(R.id.movie_title, 5);
        sViewsWithIds.put(R.id.movie_date, 6);
        sViewsWithIds.put(R.id.movie_time, 7);
        sViewsWithIds.put(R.id.room, 8);
        sViewsWithIds.put(R.id.row, 9);
        sViewsWithIds.put(R.id.seat, 10);
        sViewsWithIds.put(R.id.category, 11);
        sViewsWithIds.put(R.id.cinema_name, 12);
        sViewsWithIds.put(R.id.card_number, 13);
        sViewsWithIds.put(R.id.qr_code_container, 14);
        sViewsWithIds.put(R.id.qr_code, 15);
        sViewsWithIds.put(R.id.qr_loading, 16);
        sViewsWithIds.put(R.id.backgroundImage, 17);
        sViewsWithIds.put(R.id.glow, 18);
        sViewsWithIds.put(R.id.pathe_logo, 19);
        sViewsWithIds.put(R.id.refund_group, 20);
        sViewsWithIds.put(R.id.refund_title, 21);
        sViewsWithIds.put(R.id.refund_description, 22);
        sViewsWithIds.put(R.id.refund_button, 23);
        sViewsWithIds.put(R.id.add_to_calendar_button, 24);
        sViewsWithIds.put(R.id.sms_alert_separator, 25);
        sViewsWithIds.put(R.id.sms_alert_title, 26);
        sViewsWithIds.put(R.id.sms_alert_description, 27);
        sViewsWithIds.put(R.id.sms_alert_button, 28);
        sViewsWithIds.put(R.id.terms_description, 29);
        sViewsWithIds.put(R.id.transaction_detail_component, 30);
        sViewsWithIds.put(R.id.movie_poster, 31);
        sViewsWithIds.put(R.id.room_value, 32);
        sViewsWithIds.put(R.id.category_value, 33);
        sViewsWithIds.put(R.id.row_value, 34);
        sViewsWithIds.put(R.id.seat_value, 35);
        sViewsWithIds.put(R.id.add_to_calendar, 36);
        sViewsWithIds.put(R.id.component_transaction_detail, 37);
    }

    public final android.view.View content;
    /**
     * Cast from slot 2 to the app's RemainingTimeCircle class, so the view with that id must be of
     * that class or a subclass.
     */
    public final net.cytenix.Pathe2.widget.RemainingTimeCircle movieOngoingRemainingTime;
    public final android.widget.TextView movieOngoingRemainingTimeText;
    public final android.widget.ImageView posterImage;
    public final android.widget.TextView movieTitle;
    public final android.widget.TextView movieDate;
    public final android.widget.TextView movieTime;
    public final android.widget.TextView room;
    public final android.widget.TextView row;
    public final android.widget.TextView seat;
    public final android.widget.TextView category;
    public final android.widget.TextView cinemaName;
    public final android.widget.TextView cardNumber;
    public final android.view.View qrCodeContainer;
    public final android.widget.ImageView qrCode;
    public final android.view.View qrLoading;
    public final android.widget.ImageView backgroundImage;
    public final android.view.View glow;
    public final android.view.View patheLogo;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout, so those views change together through this field.
     */
    public final androidx.constraintlayout.widget.Group refundGroup;
    public final android.view.View refundTitle;
    public final android.view.View refundDescription;
    public final android.widget.Button refundButton;
    public final android.widget.Button addToCalendarButton;
    public final android.view.View smsAlertSeparator;
    public final android.widget.TextView smsAlertTitle;
    public final android.widget.TextView smsAlertDescription;
    public final android.widget.Button smsAlertButton;
    public final android.widget.TextView termsDescription;
    public final android.view.View transactionDetailComponent;
    /**
     * moviePoster (slot 31) and posterImage (slot 4) come from two separate ids, and both are cast
     * to ImageView.
     */
    public final android.widget.ImageView moviePoster;
    public final android.widget.TextView roomValue;
    public final android.widget.TextView categoryValue;
    public final android.widget.TextView rowValue;
    public final android.widget.TextView seatValue;
    /**
     * addToCalendar (slot 36) and addToCalendarButton (slot 24) are likewise separate ids and
     * separate Button fields.
     */
    public final android.widget.Button addToCalendar;
    public final android.view.View componentTransactionDetail;

    /**
     * Begins at -1L (all bits), becomes 0x1L in the constructor, then 0 after the first binding
     * pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentTicketDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 38 slots: index 0 for the root and 1 to 37 for the table. The constructor reads
        // bindings[37], so the count must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    private FragmentTicketDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding never tracks an Observable.
        super(bindingComponent, root, 0);
        this.content = (android.view.View) bindings[1];
        this.movieOngoingRemainingTime = (net.cytenix.Pathe2.widget.RemainingTimeCircle) bindings[2];
        this.movieOngoingRemainingTimeText = (android.widget.TextView) bindings[3];
        this.posterImage = (android.widget.ImageView) bindings[4];
        this.movieTitle = (android.widget.TextView) bindings[5];
        this.movieDate = (android.widget.TextView) bindings[6];
        this.movieTime = (android.widget.TextView) bindings[7];
        this.room = (android.widget.TextView) bindings[8];
        this.row = (android.widget.TextView) bindings[9];
        this.seat = (android.widget.TextView) bindings[10];
        this.category = (android.widget.TextView) bindings[11];
        this.cinemaName = (android.widget.TextView) bindings[12];
        this.cardNumber = (android.widget.TextView) bindings[13];
        this.qrCodeContainer = (android.view.View) bindings[14];
        this.qrCode = (android.widget.ImageView) bindings[15];
        this.qrLoading = (android.view.View) bindings[16];
        this.backgroundImage = (android.widget.ImageView) bindings[17];
        this.glow = (android.view.View) bindings[18];
        this.patheLogo = (android.view.View) bindings[19];
        this.refundGroup = (androidx.constraintlayout.widget.Group) bindings[20];
        this.refundTitle = (android.view.View) bindings[21];
        this.refundDescription = (android.view.View) bindings[22];
        this.refundButton = (android.widget.Button) bindings[23];
        this.addToCalendarButton = (android.widget.Button) bindings[24];
        this.smsAlertSeparator = (android.view.View) bindings[25];
        this.smsAlertTitle = (android.widget.TextView) bindings[26];
        this.smsAlertDescription = (android.widget.TextView) bindings[27];
        this.smsAlertButton = (android.widget.Button) bindings[28];
        this.termsDescription = (android.widget.TextView) bindings[29];
        this.transactionDetailComponent = (android.view.View) bindings[30];
        this.moviePoster = (android.widget.ImageView) bindings[31];
        this.roomValue = (android.widget.TextView) bindings[32];
        this.categoryValue = (android.widget.TextView) bindings[33];
        this.rowValue = (android.widget.TextView) bindings[34];
        this.seatValue = (android.widget.TextView) bindings[35];
        this.addToCalendar = (android.widget.Button) bindings[36];
        this.componentTransactionDetail = (android.view.View) bindings[37];
        ((View) bindings[0]).setTag(null);
        // Puts this binding on the root view as its binding tag, which is how it can be recovered
        // from the view later.
        setRootTag(root);
        // Triggers the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flag holds this object's lock, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; false tells the caller the value was not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never called with a registered field, since none exist; false means no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no expressions read or write the views.
            mDirtyFlags = 0;
        }
    }
}
