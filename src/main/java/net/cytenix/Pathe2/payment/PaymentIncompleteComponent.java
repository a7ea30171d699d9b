/*
 * Shows why a payment did not complete and lets the user reach customer service. The constructor
 * injects the event bus through the application's component, binds the message view and keeps the
 * item view's context for string lookups. bind then picks a message from the AuthResult payload of
 * the given content. A click on the customer service view posts an OpenUrlEvent on the event bus;
 * opening the page is left to whichever subscriber handles that event.
 */
package net.cytenix.Pathe2.payment;

import javax.inject.Inject;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.PaymentResult;
import net.cytenix.Pathe2.events.OpenUrlEvent;
import net.cytenix.Pathe2.home.components.BaseComponent;

import org.greenrobot.eventbus.EventBus;

public class PaymentIncompleteComponent extends BaseComponent<PaymentResult.AuthResult>  {

    @Inject EventBus eventBus;

    @BindView(R.id.message)
    TextView _messageTextView;
    private PaymentResult.AuthResult authResult;
    private Context context;

    public PaymentIncompleteComponent( View itemView) {
        super(itemView);


        // Injection has to happen before any click arrives, because onCustomerServiceClicked posts
        // through eventBus.
        BiosApplication.Companion.fromContext(itemView.getContext())
                .getBiosComponent().inject(this);

        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
    }

    @Override
    public void bind(Content<PaymentResult.AuthResult> item) {
        authResult = item.getPayload();
        // A null payload makes this enum switch throw NullPointerException. Any value other than
        // PENDING, CANCELLED or REFUSED falls to the default and shows the unknown-payment text.
        switch (authResult) {
            case PENDING:
                _messageTextView.setText(context.getString(R.string.payment_pending_message));
                break;
            case CANCELLED:
                _messageTextView.setText(context.getString(R.string.payment_cancelled));
                break;
            case REFUSED:
                _messageTextView.setText(context.getString(R.string.payment_refused));
                break;
            default:
                _messageTextView.setText(context.getString(R.string.payment_unknown));
                break;
        }
    }

    @OnClick(R.id.customerService)
    public void onCustomerServiceClicked() {
        eventBus.post(new OpenUrlEvent("https://www.cinema.example/klantenservice"));
    }
}
