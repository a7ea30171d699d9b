/*
 * Looks up the twenty views with ids in the account editing layout when the binding is built, and
 * exposes them as public final fields: eleven TextViews and nine views typed only as View. The
 * public constructor has mapBindings walk the root's view tree into a 21-slot array, placing each
 * view at the index sViewsWithIds gives its id. The private constructor then casts slots 1 to 20
 * into the fields. mDirtyFlags, guarded by this object's lock, is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings; since the layout has no variables, no step
 * writes to the views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_account_edit: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentAccountEditBindingImpl extends ViewDataBinding {
    /**
     * Each id maps to one slot from 1 to 20. For example, R.id.name_text maps to 4, so bindings[4]
     * becomes nameText, and R.id.delete_account_button maps to 20, the last slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete_account_subscription, 1);
        sViewsWithIds.put(R.id.delete_account_vouchers, 2);
        sViewsWithIds.put(R.id.delete_account_tickets, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.email_text, 5);
        sViewsWithIds.put(R.id.birth_date_text, 6);
        sViewsWithIds.put(R.id.gender_text, 7);
        sViewsWithIds.put(R.id.phone_text, 8);
        sViewsWithIds.put(R.id.address_text, 9);
        sViewsWithIds.put(R.id.house_number_text, 10);
        sViewsWithIds.put(R.id.zip_code_text, 11);
        sViewsWithIds.put(R.id.city_text, 12);
        sViewsWithIds.put(R.id.country_text, 13);
        sViewsWithIds.put(R.id.edit_email_description, 14);
        sViewsWithIds.put(R.id.contact, 15);
        sViewsWithIds.put(R.id.edit_profile, 16);
        sViewsWithIds.put(R.id.edit_email_button, 17);
        sViewsWithIds.put(R.id.change_password_button, 18);
        sViewsWithIds.put(R.id.connect_account_button, 19);
        sViewsWithIds.put(R.id.delete_account_button, 20);
    }

    public final android.view.View deleteAccountSubscription;
    public final android.view.View deleteAccountVouchers;
    public final android.view.View deleteAccountTickets;
    public final android.widget.TextView nameText;
    public final android.widget.TextView emailText;
    public final android.widget.TextView birthDateText;
    public final android.widget.TextView genderText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView addressText;
    public final android.widget.TextView houseNumberText;
    public final android.widget.TextView zipCodeText;
    public final android.widget.TextView cityText;
    public final android.widget.TextView countryText;
    public final android.widget.TextView editEmailDescription;
    public final android.view.View contact;
    public final android.view.View editProfile;
    public final android.view.View editEmailButton;
    public final android.view.View changePasswordButton;
    public final android.view.View connectAccountButton;
    public final android.view.View deleteAccountButton;

    private long mDirtyFlags = -1L;

    public FragmentAccountEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the root slot plus twenty ids; every index in sViewsWithIds must be below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentAccountEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The three delete_account views at slots 1 to 3 are typed as View, so any view class in
        // the layout passes the cast.
        this.deleteAccountSubscription = (android.view.View) bindings[1];
        this.deleteAccountVouchers = (android.view.View) bindings[2];
        this.deleteAccountTickets = (android.view.View) bindings[3];
        // Slots 4 to 14 are cast to TextView; a view of another type under one of those ids throws
        // ClassCastException here.
        this.nameText = (android.widget.TextView) bindings[4];
        this.emailText = (android.widget.TextView) bindings[5];
        this.birthDateText = (android.widget.TextView) bindings[6];
        this.genderText = (android.widget.TextView) bindings[7];
        this.phoneText = (android.widget.TextView) bindings[8];
        this.addressText = (android.widget.TextView) bindings[9];
        this.houseNumberText = (android.widget.TextView) bindings[10];
        this.zipCodeText = (android.widget.TextView) bindings[11];
        this.cityText = (android.widget.TextView) bindings[12];
        this.countryText = (android.widget.TextView) bindings[13];
        this.editEmailDescription = (android.widget.TextView) bindings[14];
        this.contact = (android.view.View) bindings[15];
        this.editProfile = (android.view.View) bindings[16];
        this.editEmailButton = (android.view.View) bindings[17];
        this.changePasswordButton = (android.view.View) bindings[18];
        this.connectAccountButton = (android.view.View) bindings[19];
        this.deleteAccountButton = (android.view.View) bindings[20];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first invalidateAll replaces the all-bits -1 with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, so executePendingBindings leaves every view
            // unchanged.
            mDirtyFlags = 0;
        }
    }
}
