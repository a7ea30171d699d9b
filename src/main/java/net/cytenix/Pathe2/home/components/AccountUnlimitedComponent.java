/*
 * Shows the stored membership card's status, number, type and start date, and opens a web page in
 * WebActivity from both its manage and manage-invoices buttons. bind uses nothing from the Content
 * it receives and always reads the card from the injected user service, so the constructor's
 * injection must come first.
 */
package net.cytenix.Pathe2.home.components;

import net.cytenix.Pathe2.R;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.data.entity.Card;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.detail.web.WebActivity;
import net.cytenix.Pathe2.images.UserService;

public class AccountUnlimitedComponent extends BaseComponent {
    @Inject
    protected UserService accountRepository;

    @BindView(R.id.cardStatus)
    protected TextView _cardStatus;
    @BindView(R.id.cardNumber)
    protected TextView _cardNumber;
    @BindView(R.id.type)
    protected TextView _type;
    @BindView(R.id.memberSince)
    protected TextView _memberSince;

    public AccountUnlimitedComponent(View view) {
        super(view);
        BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Content content) {
        // With no card the four labels are left untouched, so a recycled view can still show the
        // previous card's text.
        Card card = accountRepository.getCard();
        if (card != null) {
            _cardStatus.setText(card.getDisplayState());
            _cardNumber.setText(String.valueOf(card.getCardNumber()));
            _type.setText(card.getDisplayName());
            _memberSince.setText(card.getStartDateFormatted());
        }
    }

    @OnClick
    public void onManageButtonClicked() {
        // The item view's context is cast to Activity, so this component must live in a list
        // hosted directly by an Activity; any other context type throws ClassCastException.
        WebActivity.Companion.start((Activity) itemView.getContext(), "https://www.cinema.example/mijn/unlimited");
    }

    @OnClick
    public void onManageInvoicesButtonClicked() {
        // Opens the same page as onManageButtonClicked, with the same Activity cast.
        WebActivity.Companion.start((Activity) itemView.getContext(), "https://www.cinema.example/mijn/unlimited");
    }
}
