/*
 * Gives the refund screen typed fields for its 19 id-bearing views, found in one pass over the
 * inflated root. The static table assigns each id a slot, mapBindings fills a 20-slot array, and
 * the private constructor casts each slot; the buttons are cast to Button and one slot to
 * FrameLayout. No variables are declared, so the inherited rebind methods only set and clear a
 * single dirty bit, and the views' content is left to the holder.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_ticket_refund: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentTicketRefundBindingImpl extends ViewDataBinding {
    /**
     * Slots 1 to 19 must mirror the bindings[] indexes in the constructor. A new id would take
     * slot 20 and raise the count passed to mapBindings to 21.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, movie_poster maps to slot 1, and bindings[1] becomes moviePoster, cast to
        // ImageView.
        sViewsWithIds.put(R.id.movie_poster, 1);
        sViewsWithIds.put(R.id.movie_title, 2);
        sViewsWithIds.put(R.id.movie_seats, 3);
        sViewsWithIds.put(R.id.movie_time, 4);
        sViewsWithIds.put(R.id.movie_cinema, 5);
        sViewsWithIds.put(R.id.background_image, 6);
        sViewsWithIds.put(R.id.mprs_classifications, 7);
        sViewsWithIds.put(R.id.refund_button, 8);
        sViewsWithIds.put(R.id.refund_reason_label, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.refund_reason_selection, 11);
        sViewsWithIds.put(R.id.back_button, 12);
        sViewsWithIds.put(R.id.customer_service_button, 13);
        sViewsWithIds.put(R.id.go_to_movie_times_button, 14);
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.refund_reason_background, 16);
        sViewsWithIds.put(R.id.refund_reason_arrow, 17);
        sViewsWithIds.put(R.id.refund_reason_icon, 18);
        sViewsWithIds.put(R.id.to_movie_times_label, 19);
    }

    public final android.widget.ImageView moviePoster;
    public final android.widget.TextView movieTitle;
    public final android.widget.TextView movieSeats;
    public final android.widget.TextView movieTime;
    public final android.widget.TextView movieCinema;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.FrameLayout mprsClassifications;
    public final android.widget.Button refundButton;
    public final android.widget.TextView refundReasonLabel;
    public final android.widget.TextView description;
    public final android.widget.TextView refundReasonSelection;
    public final android.widget.Button backButton;
    public final android.widget.Button customerServiceButton;
    public final android.widget.Button goToMovieTimesButton;
    public final android.view.View content;
    public final android.view.View refundReasonBackground;
    public final android.view.View refundReasonArrow;
    public final android.view.View refundReasonIcon;
    public final android.view.View toMovieTimesLabel;

    private long mDirtyFlags = -1L;

    public FragmentTicketRefundBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root's slot 0 plus ids 1 to 19; null means no included layouts get child
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentTicketRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are registered, so the binding watches no Observable objects.
        super(bindingComponent, root, 0);
        this.moviePoster = (android.widget.ImageView) bindings[1];
        this.movieTitle = (android.widget.TextView) bindings[2];
        this.movieSeats = (android.widget.TextView) bindings[3];
        this.movieTime = (android.widget.TextView) bindings[4];
        this.movieCinema = (android.widget.TextView) bindings[5];
        this.backgroundImage = (android.widget.ImageView) bindings[6];
        // Slot 7 is cast to FrameLayout, so the view with that id must be a FrameLayout or a
        // subclass, otherwise construction throws ClassCastException.
        this.mprsClassifications = (android.widget.FrameLayout) bindings[7];
        this.refundButton = (android.widget.Button) bindings[8];
        this.refundReasonLabel = (android.widget.TextView) bindings[9];
        this.description = (android.widget.TextView) bindings[10];
        this.refundReasonSelection = (android.widget.TextView) bindings[11];
        this.backButton = (android.widget.Button) bindings[12];
        this.customerServiceButton = (android.widget.Button) bindings[13];
        this.goToMovieTimesButton = (android.widget.Button) bindings[14];
        this.content = (android.view.View) bindings[15];
        this.refundReasonBackground = (android.view.View) bindings[16];
        this.refundReasonArrow = (android.view.View) bindings[17];
        this.refundReasonIcon = (android.view.View) bindings[18];
        this.toMovieTimesLabel = (android.view.View) bindings[19];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Brings the flag from -1L to 0x1L and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x1L bit is ever set here, since the binding has no variables or fields to
            // track separately.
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
        // Rejects every id, so the variable is not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is registered that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
