/*
 * Wires EditAccountFragment's views and click handlers from an inflated layout and later undoes
 * that wiring. The constructor looks up eleven text views and six buttons by id and assigns the
 * text views directly into the fragment's protected fields. Each button gets a debounced listener
 * that calls one fragment handler. unbind clears the same fields and listeners and may be called
 * only once.
 */
package net.cytenix.Pathe2.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class EditAccountFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private EditAccountFragment target;

  /**
   * These button views are kept only so unbind can detach their listeners.
   */
  private View editProfileView;
  private View contactView;
  private View editEmailView;
  private View connectAccountView;
  private View changePasswordView;
  private View deleteAccountView;

  public EditAccountFragment_ViewBinding(final EditAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is not a TextView, so a layout mismatch shows up at bind time rather than as a later
    // null.
    target._nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text, "field '_nameTextView'", TextView.class);
    target._emailTextView = Utils.findRequiredViewAsType(source, R.id.email_text, "field '_emailTextView'", TextView.class);
    target._birthDateTextView = Utils.findRequiredViewAsType(source, R.id.birth_date_text, "field '_birthDateTextView'", TextView.class);
    target._genderTextView = Utils.findRequiredViewAsType(source, R.id.gender_text, "field '_genderTextView'", TextView.class);
    target._phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_text, "field '_phoneTextView'", TextView.class);
    target._addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text, "field '_addressTextView'", TextView.class);
    target._houseNumberTextView = Utils.findRequiredViewAsType(source, R.id.house_number_text, "field '_houseNumberTextView'", TextView.class);
    target._zipCodeTextView = Utils.findRequiredViewAsType(source, R.id.zip_code_text, "field '_zipCodeTextView'", TextView.class);
    target._cityTextView = Utils.findRequiredViewAsType(source, R.id.city_text, "field '_cityTextView'", TextView.class);
    target._countryTextView = Utils.findRequiredViewAsType(source, R.id.country_text, "field '_countryTextView'", TextView.class);
    target._editEmailDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.edit_email_description, "field '_editEmailDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact, "method 'onContactClicked'");
    contactView = view;
    // DebouncingOnClickListener ignores a click arriving immediately after another, so a quick
    // double tap calls onContactClicked once instead of opening two web pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContactClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile, "method 'onEditProfileClicked'");
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_email_button, "method 'onEditEmailClicked'");
    editEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_button, "method 'onChangePasswordClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_account_button, "method 'onConnectAccountClicked'");
    connectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConnectAccountClicked();
      }
    });
    // The delete button is debounced the same way, which keeps one tap from starting two
    // canDeleteAccount checks.
    view = Utils.findRequiredView(source, R.id.delete_account_button, "method 'onDeleteAccountClicked'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first, so a second call sees null and
    // throws instead of clearing twice.
    EditAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy.
    target._nameTextView = null;
    target._emailTextView = null;
    target._birthDateTextView = null;
    target._genderTextView = null;
    target._phoneTextView = null;
    target._addressTextView = null;
    target._houseNumberTextView = null;
    target._zipCodeTextView = null;
    target._cityTextView = null;
    target._countryTextView = null;
    target._editEmailDescriptionTextView = null;

    // Listeners are removed so the buttons no longer hold anonymous classes that capture the
    // fragment.
    contactView.setOnClickListener(null);
    contactView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    editEmailView.setOnClickListener(null);
    editEmailView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    connectAccountView.setOnClickListener(null);
    connectAccountView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
  }
}
