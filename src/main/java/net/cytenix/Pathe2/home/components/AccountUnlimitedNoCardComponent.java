/*
 * Shows a fixed promotion row for users without a membership card; its read-more button opens the
 * unlimited page under the configured base URL in WebActivity. bind does nothing, since the row
 * never depends on the item it is given.
 */
package net.cytenix.Pathe2.home.components;

import net.cytenix.Pathe2.R;

import android.app.Activity;
import android.view.View;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.detail.web.WebActivity;
import net.cytenix.Pathe2.detail.web.WebSessionHelper;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.UserService;

public class AccountUnlimitedNoCardComponent extends BaseComponent {
    @Inject
    protected UserService accountRepository;
    @Inject
    protected MovieService appConfig;
    @BindView(R.id.readMoreButton)
    protected View _readMoreButton;

    public AccountUnlimitedNoCardComponent(View view) {
        super(view);
        BiosApplication.Companion.fromContext(view.getContext()).getBiosComponent().inject(this);
        ButterKnife.bind(this, view);
        // The shared web session helper is initialised with this view's context at construction,
        // so it is set up before any read-more click opens WebActivity.
        WebSessionHelper.sessionHelper.init(view.getContext());
    }

    @Override
    public void bind(Content content) {

    }

    @OnClick
    protected void onReadMoreButtonClicked() {
        // The address is the injected config's base URL with the unlimited path appended. The
        // context cast means the host must be an Activity.
        WebActivity.Companion.start((Activity)itemView.getContext(), appConfig.getBaseUrl() + "/unlimited");
    }
}
