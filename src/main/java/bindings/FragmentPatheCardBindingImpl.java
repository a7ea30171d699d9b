/*
 * Gives the card screen typed access to its 49 id-bearing views, resolved in one walk over the
 * inflated tree. The static table gives each id a slot, mapBindings fills a 50-element array, and
 * the private constructor casts every slot into a public final field. The layout declares no
 * variables, so the rebind machinery inherited from ViewDataBinding only moves the dirty flag
 * between pending and clear. All text, images and visibility on these views are set by whoever
 * holds the binding.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cytenix.Pathe2.R;

/**
 * Binding of layout/fragment_pathe_card: its views with an id, as the data-binding compiler (which does
 * not run in this build) writes a binding.
 */
public class FragmentPatheCardBindingImpl extends ViewDataBinding {
    /**
     * Id-to-slot table shared by every instance and filled once when the class loads. For each
     * view it visits whose id is listed, mapBindings stores that view at the mapped slot; no id is
     * mapped to slot 0, which is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the bindings[] indexes the constructor reads. For example,
        // card_number goes to slot 4 and is read back as cardNumber, so renumbering only one side
        // would cast the wrong view or leave a field null.
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.member_since_container, 2);
        sViewsWithIds.put(R.id.member_since, 3);
        sViewsWithIds.put(R.id.card_number, 4);
        sViewsWithIds.put(R.id.glow, 5);
        sViewsWithIds.put(R.id.pathe_logo, 6);
        sViewsWithIds.put(R.id.card_status, 7);
        sViewsWithIds.put(R.id.pathe_label, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.current_time, 10);
        sViewsWithIds.put(R.id.card_color, 11);
        sViewsWithIds.put(R.id.card_name, 12);
        sViewsWithIds.put(R.id.icon_left, 13);
        sViewsWithIds.put(R.id.center_button_left, 14);
        sViewsWithIds.put(R.id.center_button_label_left, 15);
        sViewsWithIds.put(R.id.icon_center, 16);
        sViewsWithIds.put(R.id.center_button_center, 17);
        sViewsWithIds.put(R.id.center_button_label_center, 18);
        sViewsWithIds.put(R.id.center_button_right, 19);
        sViewsWithIds.put(R.id.center_button_label_right, 20);
        sViewsWithIds.put(R.id.qr_code_view, 21);
        sViewsWithIds.put(R.id.member_since_label, 22);
        sViewsWithIds.put(R.id.balance_container, 23);
        sViewsWithIds.put(R.id.balance_label, 24);
        sViewsWithIds.put(R.id.balance, 25);
        sViewsWithIds.put(R.id.birthdate_container, 26);
        sViewsWithIds.put(R.id.birth_date_label, 27);
        sViewsWithIds.put(R.id.birthdate, 28);
        sViewsWithIds.put(R.id.extra_info, 29);
        sViewsWithIds.put(R.id.icon_right, 30);
        sViewsWithIds.put(R.id.loading_view, 31);
        sViewsWithIds.put(R.id.value_member_since, 32);
        sViewsWithIds.put(R.id.label_member_since, 33);
        sViewsWithIds.put(R.id.value_birthdate, 34);
        sViewsWithIds.put(R.id.label_birthdate, 35);
        sViewsWithIds.put(R.id.value_balance, 36);
        sViewsWithIds.put(R.id.label_balance, 37);
        sViewsWithIds.put(R.id.patheName, 38);
        sViewsWithIds.put(R.id.labelLeft, 39);
        sViewsWithIds.put(R.id.labelCenter, 40);
        sViewsWithIds.put(R.id.labelRight, 41);
        sViewsWithIds.put(R.id.container_member_since, 42);
        sViewsWithIds.put(R.id.container_birthdate, 43);
        sViewsWithIds.put(R.id.container_balance, 44);
        sViewsWithIds.put(R.id.clickLeft, 45);
        sViewsWithIds.put(R.id.clickCenter, 46);
        sViewsWithIds.put(R.id.clickRight, 47);
        sViewsWithIds.put(R.id.loading, 48);
        sViewsWithIds.put(R.id.closeButton, 49);
    }

    /**
     * Each field is assigned once in the constructor and never replaced; it is null when the
     * inflated layout lacks its id.
     */
    public final android.widget.TextView userName;
    public final android.view.View memberSinceContainer;
    public final android.widget.TextView memberSince;
    public final android.widget.TextView cardNumber;
    public final android.view.View glow;
    public final android.widget.ImageView patheLogo;
    public final android.widget.TextView cardStatus;
    public final android.widget.TextView patheLabel;
    public final android.widget.ImageView avatar;
    public final android.widget.TextView currentTime;
    public final android.view.View cardColor;
    public final android.widget.TextView cardName;
    public final androidx.appcompat.widget.AppCompatImageView iconLeft;
    public final android.view.View centerButtonLeft;
    public final android.widget.TextView centerButtonLabelLeft;
    public final androidx.appcompat.widget.AppCompatImageView iconCenter;
    public final android.view.View centerButtonCenter;
    public final android.widget.TextView centerButtonLabelCenter;
    public final android.view.View centerButtonRight;
    public final android.widget.TextView centerButtonLabelRight;
    public final android.widget.ImageView qrCodeView;
    public final android.widget.TextView memberSinceLabel;
    public final android.view.View balanceContainer;
    public final android.widget.TextView balanceLabel;
    public final android.widget.TextView balance;
    public final android.view.View birthdateContainer;
    public final android.widget.TextView birthDateLabel;
    public final android.widget.TextView birthdate;
    public final android.widget.TextView extraInfo;
    public final androidx.appcompat.widget.AppCompatImageView iconRight;
    public final android.view.View loadingView;
    public final android.widget.TextView valueMemberSince;
    public final android.widget.TextView labelMemberSince;
    public final android.widget.TextView valueBirthdate;
    public final android.widget.TextView labelBirthdate;
    public final android.widget.TextView valueBalance;
    public final android.widget.TextView labelBalance;
    public final android.widget.TextView patheName;
    public final android.widget.TextView labelLeft;
    public final android.widget.TextView labelCenter;
    public final android.widget.TextView labelRight;
    public final android.view.View containerMemberSince;
    public final android.view.View containerBirthdate;
    public final android.view.View containerBalance;
    public final android.view.View clickLeft;
    public final android.view.View clickCenter;
    public final android.view.View clickRight;
    public final android.view.View loading;
    public final android.view.View closeButton;

    /**
     * Starts with every bit set (-1L), so the binding counts as pending from the first instant.
     * The constructor narrows it to 0x1L and executeBindings clears it to 0, with every access
     * synchronized on this binding.
     */
    private long mDirtyFlags = -1L;

    public FragmentPatheCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 50 is the slot count: the root's slot 0 plus the 49 mapped ids. The constructor reads up
        // to bindings[49], so the count must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, null, sViewsWithIds));
    }

    private FragmentPatheCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no Observable objects, which is why
        // onFieldChange never has a field to react to.
        super(bindingComponent, root, 0);
        this.userName = (android.widget.TextView) bindings[1];
        this.memberSinceContainer = (android.view.View) bindings[2];
        this.memberSince = (android.widget.TextView) bindings[3];
        this.cardNumber = (android.widget.TextView) bindings[4];
        this.glow = (android.view.View) bindings[5];
        this.patheLogo = (android.widget.ImageView) bindings[6];
        this.cardStatus = (android.widget.TextView) bindings[7];
        this.patheLabel = (android.widget.TextView) bindings[8];
        this.avatar = (android.widget.ImageView) bindings[9];
        this.currentTime = (android.widget.TextView) bindings[10];
        this.cardColor = (android.view.View) bindings[11];
        this.cardName = (android.widget.TextView) bindings[12];
        // The three icon slots are cast to AppCompatImageView, so the views with those ids must be
        // that class or a subclass, or construction fails with ClassCastException.
        this.iconLeft = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.centerButtonLeft = (android.view.View) bindings[14];
        this.centerButtonLabelLeft = (android.widget.TextView) bindings[15];
        this.iconCenter = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.centerButtonCenter = (android.view.View) bindings[17];
        this.centerButtonLabelCenter = (android.widget.TextView) bindings[18];
        this.centerButtonRight = (android.view.View) bindings[19];
        this.centerButtonLabelRight = (android.widget.TextView) bindings[20];
        this.qrCodeView = (android.widget.ImageView) bindings[21];
        this.memberSinceLabel = (android.widget.TextView) bindings[22];
        this.balanceContainer = (android.view.View) bindings[23];
        this.balanceLabel = (android.widget.TextView) bindings[24];
        this.balance = (android.widget.TextView) bindings[25];
        this.birthdateContainer = (android.view.View) bindings[26];
        this.birthDateLabel = (android.widget.TextView) bindings[27];
        this.birthdate = (android.widget.TextView) bindings[28];
        this.extraInfo = (android.widget.TextView) bindings[29];
        this.iconRight = (androidx.appcompat.widget.AppCompatImageView) bindings[30];
        this.loadingView = (android.view.View) bindings[31];
        this.valueMemberSince = (android.widget.TextView) bindings[32];
        this.labelMemberSince = (android.widget.TextView) bindings[33];
        this.valueBirthdate = (android.widget.TextView) bindings[34];
        this.labelBirthdate = (android.widget.TextView) bindings[35];
        this.valueBalance = (android.widget.TextView) bindings[36];
        this.labelBalance = (android.widget.TextView) bindings[37];
        this.patheName = (android.widget.TextView) bindings[38];
        this.labelLeft = (android.widget.TextView) bindings[39];
        this.labelCenter = (android.widget.TextView) bindings[40];
        this.labelRight = (android.widget.TextView) bindings[41];
        this.containerMemberSince = (android.view.View) bindings[42];
        this.containerBirthdate = (android.view.View) bindings[43];
        this.containerBalance = (android.view.View) bindings[44];
        this.clickLeft = (android.view.View) bindings[45];
        this.clickCenter = (android.view.View) bindings[46];
        this.clickRight = (android.view.View) bindings[47];
        this.loading = (android.view.View) bindings[48];
        this.closeButton = (android.view.View) bindings[49];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view; the root's slot,
        // bindings[0], had its own tag cleared just above.
        setRootTag(root);
        // Moves the dirty flag from -1L to 0x1L and requests the first binding pass, so
        // hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and then asks ViewDataBinding to schedule
     * executeBindings, so the pass it triggers finds the bit set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, and true again after each
        // invalidateAll; nothing else changes the flag.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so generic code that sets a variable on this binding learns the
        // value was not consumed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was ever registered (0 local fields), so any call reports no change and
        // triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so a binding pass only clears the flag,
            // and that is what turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
