package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.LoginTokenResponse;

/**
 * Fetches a one-time token that signs the signed-in user in on the web site.
 */
@Singleton
public class LoginTokenService {
    private final PatheApi api;

    @Inject
    public LoginTokenService(PatheApi api) {
        this.api = api;
    }

    public Single<LoginTokenResponse> fetchLoginToken() {
        return api.loginToken();
    }
}
