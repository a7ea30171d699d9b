/*
 * A dialog for changing a four-digit pincode: the user enters the old pincode and the new one
 * twice. Each field is checked when it loses focus, and all of them are checked again on confirm.
 * Valid input is sent through the injected UserService together with the current user's card
 * number. On success the target fragment, if any, is notified through onActivityResult and the
 * dialog closes; on failure the message appears under the new pincode field. Views are bound in
 * onViewCreated and released in onDestroyView through the stored Unbinder.
 */
package net.cytenix.Pathe2.account;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseDialogFragment;
import net.cytenix.Pathe2.images.UserService;

public class ChangePincodeFragment extends BaseDialogFragment {
    @BindView(R.id.oldPincodeEditText)
    protected EditText _oldPincodeEditText;

    @BindView(R.id.newPincodeEditText)
    protected EditText _newPincodeEditText;

    @BindView(R.id.repeatNewPincodeEditText)
    protected EditText _repeatNewPincodeEditText;

    @BindView(R.id.oldPincodeErrorLabel)
    protected TextView _oldPincodeErrorLabel;

    @BindView(R.id.newPincodeErrorLabel)
    protected TextView _newPincodeErrorLabel;

    @BindView(R.id.repeatNewPincodeErrorLabel)
    protected TextView _repeatNewPincodeErrorLabel;

    @BindView(R.id.oldPincodeLabel)
    protected TextView _oldPincodeLabel;

    @BindView(R.id.newPincodeLabel)
    protected TextView _newPincodeLabel;

    @BindView(R.id.repeatNewPincodeLabel)
    protected TextView _repeatNewPincodeLabel;

    /**
     * Set in onViewCreated and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;

    @Inject
    UserService repository;

    public static ChangePincodeFragment newInstance() {
        return new ChangePincodeFragment();
    }

    /**
     * matches requires the whole string to fit the pattern, so only exactly four digits pass. For
     * example, 1234 passes, while 123, 12345, 12a4 and an empty field fail.
     */
    private boolean isValidPincode(String name) {
        String digitsPattern = "\\d{4}";
        return name.matches(digitsPattern);
    }

    /**
     * Gives one field two behaviours. Its floating label is shown only while the field has text,
     * and INVISIBLE keeps the label's space when hidden. Its error label hides when the field
     * gains focus, and shows the requirements in red when focus leaves with invalid content, which
     * includes leaving the field empty.
     */
    protected void bindPincodeField(final EditText pincodeField, final TextView pincodeLabel, final TextView errorLabel) {
        pincodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = TextUtils.isEmpty(s.toString());
                pincodeLabel.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pincodeField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                errorLabel.setVisibility(View.GONE);
            } else if (!isValidPincode(pincodeField.getText().toString())) {
                errorLabel.setTextColor(Color.RED);
                errorLabel.setVisibility(View.VISIBLE);
                errorLabel.setText(getString(R.string.pincode_requirements));
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here makes repository available before the view exists.
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    @OnClick(R.id.cancelButton)
    public void onCancelButtonClicked() {
        getDialog().dismiss();
    }

    @OnClick(R.id.confirmButton)
    public void onConfirmButtonClicked() {
        if (!validateInputs()) {
            return;
        }

        String pincode = _newPincodeEditText.getText().toString();
        String oldPincode = _oldPincodeEditText.getText().toString();

        // The old and new pincodes are sent with the current user's card number, and the
        // subscription is kept in the inherited disposables.
        disposables.add(repository.changePincode(repository.getCurrentUser().getCardNumber(), oldPincode, pincode)
                .subscribe(() -> {
                            if (getTargetFragment() != null) {
                                // Result code 100 and null data go straight to the target's
                                // onActivityResult, before the dialog is dismissed.
                                getTargetFragment().onActivityResult(getTargetRequestCode(), 100, null);
                            }
                            getDialog().dismiss();
                        },
                        throwable -> {
                            _newPincodeErrorLabel.setTextColor(Color.RED);
                            _newPincodeErrorLabel.setVisibility(View.VISIBLE);

                            // Starts from the generic error string, which is used when there is no
                            // message. A message mentioning the unresolved host name becomes the
                            // short no-connection text, and any other message is shown as is. The
                            // host name check comes first so that text is never shown raw.
                            String message = getString(R.string.error);

                            if (throwable.getMessage() != null && throwable.getMessage().contains("No address associated with hostname")) {
                                message = getString(R.string.no_connection_message_short);
                            } else if (throwable.getMessage() != null) {
                                message = throwable.getMessage();
                            }

                            _newPincodeErrorLabel.setText(message);
                        }));

        // Hides the keyboard right after the request starts, not after it finishes.
        View focusedView = getActivity().getCurrentFocus();

        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested on the dialog's window before content is added,
        // so this call precedes inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_account_change_pincode, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls the view fields and removes click listeners as the view is
        // torn down. A second unbind would throw.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // All three inputs get the same watcher and focus rule, each paired with its own floating
        // and error labels.
        bindPincodeField(_oldPincodeEditText, _oldPincodeLabel, _oldPincodeErrorLabel);
        bindPincodeField(_newPincodeEditText, _newPincodeLabel, _newPincodeErrorLabel);
        bindPincodeField(_repeatNewPincodeEditText, _repeatNewPincodeLabel, _repeatNewPincodeErrorLabel);
    }

    /**
     * Checks the old, new and repeat pincodes against the four-digit rule, then checks that new
     * and repeat match, returning false at the first failure. Example: old 1234, new 5678, repeat
     * 5679 passes three checks and stops at the mismatch. Labels from earlier failures are not
     * hidden here; focusing a field hides its own.
     */
    protected boolean validateInputs() {
        String oldPincode = _oldPincodeEditText.getText().toString();

        if (!isValidPincode(oldPincode)) {
            _oldPincodeErrorLabel.setTextColor(Color.RED);
            _oldPincodeErrorLabel.setVisibility(View.VISIBLE);
            _oldPincodeErrorLabel.setText(getString(R.string.pincode_requirements));
            return false;
        }

        String pincode = _newPincodeEditText.getText().toString();

        if (!isValidPincode(pincode)) {
            _newPincodeErrorLabel.setTextColor(Color.RED);
            _newPincodeErrorLabel.setVisibility(View.VISIBLE);
            _newPincodeErrorLabel.setText(getString(R.string.pincode_requirements));
            return false;
        }

        String repeatPincode = _repeatNewPincodeEditText.getText().toString();

        if (!isValidPincode(repeatPincode)) {
            _repeatNewPincodeErrorLabel.setText(getString(R.string.pincode_requirements));
            _repeatNewPincodeErrorLabel.setVisibility(View.VISIBLE);
            return false;
        }

        if (!pincode.equals(repeatPincode)) {
            _repeatNewPincodeErrorLabel.setText(getString(R.string.pincodes_do_not_match));
            _repeatNewPincodeErrorLabel.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }
}
