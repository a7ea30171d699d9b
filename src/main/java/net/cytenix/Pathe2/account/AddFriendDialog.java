/*
 * Sends a friend request by email address or card number, typed in or filled from a scanned QR
 * code. onAllowClicked strips spaces, picks the request body by the input's shape and subscribes
 * to the send. Success shows a toast and closes the dialog, while invalid input or a failed send
 * shows the error label, which any edit to the text hides again. Bus registration lasts from
 * onResume to onPause, and binding and injection happen in onViewCreated.
 */
package net.cytenix.Pathe2.account;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;

import io.reactivex.rxjava3.core.Completable;

import java.util.regex.Pattern;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseDialogFragment;
import net.cytenix.Pathe2.data.api.body.FriendRequestBody;
import net.cytenix.Pathe2.images.FriendManager;
import net.cytenix.Pathe2.util.text.ClickableSpanHelper;
import net.cytenix.Pathe2.events.OpenUrlEvent;
import net.cytenix.Pathe2.events.QRCodeScannedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFriendDialog extends BaseDialogFragment {
    /**
     * Used with matches(), so the whole input must be one or more digits and nothing else.
     */
    private static final Pattern digitsPattern = Pattern.compile("\\d+");

    @BindView(R.id.parentView) protected View _parentView;
    @BindView(R.id.emailEditText) protected EditText _emailEditText;
    @BindView(R.id.cardNumberOrEmailErrorLabel) protected TextView _cardNumberOrEmailErrorLabel;
    @BindView(R.id.privacyStatement) protected TextView _privacyStatement;

    @Inject protected FriendManager friendRepository;
    @Inject protected EventBus eventBus;

    private Unbinder unbinder;

    public static AddFriendDialog newInstance() {
        return new AddFriendDialog();
    }

    @OnClick
    public void onAllowClicked() {
        // Spaces are removed before any check, so 1234 5678 becomes 12345678; other whitespace is
        // kept.
        String emailOrCardNumber = _emailEditText.getText().toString().replace(" ", "");

        Completable storeAction;
        // Email is tested first; input that is neither an email nor all digits is rejected without
        // sending a request.
        if (Patterns.EMAIL_ADDRESS.matcher(emailOrCardNumber).matches()) {
            // it's an email
            FriendRequestBody body = new FriendRequestBody(emailOrCardNumber);
            storeAction = friendRepository.sendFriendRequest(body);
        } else if (digitsPattern.matcher(emailOrCardNumber).matches()) {
            // it's a card number
            long cardNumber;
            // A digit string too long for a long, for example 20 digits, makes parseLong throw and
            // gets the same invalid-input error.
            try {
                cardNumber = Long.parseLong(emailOrCardNumber);
            } catch (NumberFormatException e) {
                _cardNumberOrEmailErrorLabel.setText(getString(R.string.is_not_valid_email_or_card_number));
                _cardNumberOrEmailErrorLabel.setVisibility(View.VISIBLE);
                return;
            }
            FriendRequestBody body = new FriendRequestBody(cardNumber);
            storeAction = friendRepository.sendFriendRequest(body);
        } else {
            _cardNumberOrEmailErrorLabel.setText(getString(R.string.is_not_valid_email_or_card_number));
            _cardNumberOrEmailErrorLabel.setVisibility(View.VISIBLE);
            return;
        }

        // On error the dialog stays open so the input can be corrected.
        disposables.add(storeAction.subscribe(() -> {
                    Toast.makeText(getActivity(), getString(R.string.request_sent), Toast.LENGTH_LONG).show();
                    getDialog().cancel();
                },
                e -> {
                    // Only an error whose message contains this server text is shown as already a
                    // friend. Every other failure, including one with no message, is reported as
                    // not found.
                    if (e.getMessage() != null && e.getMessage().contains("De gebruiker is al een vriend")) {
                        _cardNumberOrEmailErrorLabel.setText(R.string.user_is_already_a_friend);
                    } else {
                        _cardNumberOrEmailErrorLabel.setText(R.string.email_or_card_number_not_found);
                    }

                    _cardNumberOrEmailErrorLabel.setVisibility(View.VISIBLE);
                    // The label turns red only after a failed send; the invalid-input path leaves
                    // its color as it was.
                    _cardNumberOrEmailErrorLabel.setTextColor(Color.RED);
                }));
    }

    @OnClick
    public void onCameraClicked() {
        // Starts a QR-only scan with camera 0, no beep and free orientation. The
        // QRCodeScannedEvent handler below takes a scanned code and runs it through the same send
        // path.
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setDesiredBarcodeFormats(new String[] {"QR_CODE"});
        integrator.setPrompt(getString(R.string.scan_a_qr_code));
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    @OnClick
    public void onCancelButtonClicked() {
        getDialog().cancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoWrapper);
        // Touching outside the dialog cancels it, as the cancel button does.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_friend, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the bind in onViewCreated and releases the view references.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Registered only while resumed; a sticky scan result posted meanwhile is delivered when
        // onResume registers again.
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQRCodeScannedEvent(QRCodeScannedEvent event) {
        // Removed first so the same code is not applied again on a later registration; the code is
        // then sent as if typed.
        eventBus.removeStickyEvent(event);

        _emailEditText.setText(event.getCode());
        onAllowClicked();
    }

    @Override
    public void onResume() {
        super.onResume();

        eventBus.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart, once the dialog window exists, to size it to its content.
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inject dependencies
        BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);

        // Binding follows injection, and both come before the calls below, which use the bound
        // views and the injected bus.
        unbinder = ButterKnife.bind(this, view);
        bindErrorClearing(_emailEditText, _cardNumberOrEmailErrorLabel);
        // The word hier in the statement becomes a link that posts an event to open the privacy
        // page.
        ClickableSpanHelper.makeClickable(_privacyStatement, "hier", () -> {
            eventBus.post(new OpenUrlEvent("https://www.cinema.example/artikel/62-privacy"));
            return null;
        });
    }

    /**
     * Hides the error label on every text change; a null label is ignored.
     */
    protected void bindErrorClearing(EditText editText, final TextView errorLabel) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (errorLabel != null)
                    errorLabel.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
