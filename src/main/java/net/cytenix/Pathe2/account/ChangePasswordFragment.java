/*
 * Lets the user set a new password. Two masked fields are validated locally, and the first value
 * is sent through the injected UserService. The service is injected in onAttach and views are
 * bound in onViewCreated, and only after both can the confirm handler run. A live watcher flags
 * the first field while the user types, and validateInputs runs the full check on confirm. A
 * successful change leaves the screen through the activity's back action, and a failure shows its
 * message under the first field; the soft keyboard is hidden on confirm and on pause.
 */
package net.cytenix.Pathe2.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseFragment;
import net.cytenix.Pathe2.data.entity.APIError;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.util.PasswordMaskTransformation;

public class ChangePasswordFragment extends BaseFragment {

    @BindColor(R.color.label_color)
    protected int _labelColor;

    @BindView(R.id.password)
    protected com.google.android.material.textfield.TextInputLayout _passwordLayout;

    @BindView(R.id.passwordText)
    protected EditText _passwordEditText;

    @BindView(R.id.passwordRepeat)
    protected com.google.android.material.textfield.TextInputLayout _passwordRepeatLayout;

    @BindView(R.id.passwordRepeatText)
    protected EditText _repeatPasswordEditText;

    @Inject
    UserService repository;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here means repository is set before any view or click handler can use it.
        BiosApplication.Companion.fromContext(requireContext()).getBiosComponent().inject(this);
    }

    @OnClick(R.id.confirmButton)
    public void onConfirmButtonClicked() {
        if (!validateInputs()) {
            return;
        }

        String password = _passwordEditText.getText().toString();
        // The subscription is kept in the inherited disposables. Success triggers the activity's
        // back handling, guarded because the fragment may be detached by the time the result
        // arrives.
        disposables.add(repository.changePassword(password)
                .subscribe(() -> {
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        },
                        throwable -> {
                            // The message of an APIError cause is preferred over the wrapping
                            // throwable's own message. If the chosen message is null,
                            // setError(null) clears the error instead of showing text.
                            if (throwable.getCause() instanceof APIError) {
                                _passwordLayout.setError(throwable.getCause().getMessage());
                            } else {
                                _passwordLayout.setError(throwable.getMessage());
                            }
                        }));

        // The keyboard is hidden right after the request starts, without waiting for its result.
        View focusedView = requireActivity().getCurrentFocus();

        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes the items already in the shared options menu, so this screen shows none of them.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_change_password, container, false);
    }

    @Override
    public void onPause() {
        // Hides the keyboard before pausing, using the window token of the view that holds focus
        // in the activity. If no view has focus, there is nothing to hide.
        View focusedView = requireActivity().getCurrentFocus();

        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }

        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the calls below, which read the bound fields.
        ButterKnife.bind(this, view);

        _passwordEditText.setTransformationMethod(new PasswordMaskTransformation());
        _repeatPasswordEditText.setTransformationMethod(new PasswordMaskTransformation());

        bindPasswordWatcher(_passwordLayout, _passwordEditText);
        bindPasswordWatcher(_passwordRepeatLayout, _repeatPasswordEditText);
    }

    private boolean isValidPassword(String name) {
        // Requires at least one digit anywhere and at least six characters. For example, abc123
        // passes, abcdef fails for lack of a digit, and a1b2 fails for length.
        return name.matches(".*\\d.*") && name.length() >= 6;
    }

    /**
     * Checks run in a fixed order (empty first field, password rule, empty repeat, mismatch) and
     * stop at the first failure, so at most one error shows. Both errors are cleared first.
     * Example: abc123 and abc124 pass the first three checks and fail at the mismatch.
     */
    protected boolean validateInputs() {
        _passwordLayout.setError(null);
        _passwordRepeatLayout.setError(null);

        if (TextUtils.isEmpty(_passwordEditText.getText())) {
            _passwordLayout.setError(getString(R.string.this_field_is_required));
            return false;
        }

        String password = _passwordEditText.getText().toString();

        if (!isValidPassword(password)) {
            _passwordLayout.setError(getString(R.string.password_requirements));
            return false;
        }

        if (TextUtils.isEmpty(_repeatPasswordEditText.getText())) {
            _passwordRepeatLayout.setError(getString(R.string.this_field_is_required));
            return false;
        }

        String repeatPassword = _repeatPasswordEditText.getText().toString();

        if (!password.equals(repeatPassword)) {
            _passwordRepeatLayout.setError(getString(R.string.passwords_do_not_match));
            return false;
        }

        return true;
    }

    /**
     * Only the field with id passwordText gets live feedback. On the repeat field the watcher does
     * nothing, which leaves mismatch reporting to validateInputs. An empty first field clears its
     * error rather than flagging it.
     */
    protected void bindPasswordWatcher(final com.google.android.material.textfield.TextInputLayout layout, final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = TextUtils.isEmpty(s.toString());
                if (editText.getId() == R.id.passwordText) {
                    if (isEmpty) {
                        layout.setError(null);
                    } else if (!isValidPassword(s.toString())) {
                        layout.setError(getString(R.string.password_requirements));
                    } else {
                        layout.setError(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
