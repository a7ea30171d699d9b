/*
 * Keeps the user's OpenID Connect sign-in state and builds the sign-in and sign-out intents
 * through the AppAuth library. The constructor loads the AuthState from private shared
 * preferences. completeLogin updates that state with the token answer and writes it back, and
 * logout swaps in an empty state and removes the stored copy. The endpoint URIs are rebuilt from
 * NetworkService's base URL on each call, so a changed base URL takes effect with the next
 * request. Both intents send the browser back to links of the app's scheme, and isAuthRedirect
 * recognizes those links.
 */
package net.cytenix.Pathe2.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.R;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.ResponseTypeValues;

import org.json.JSONException;

/**
 * The user's session: the OpenID sign-in at the line's backend (authorize, token and end-session
 * endpoints under its base URL) and the auth state it leaves, kept across starts.
 */
@Singleton
public class SessionService {
    /**
     * Name of the private preferences file that holds the serialized auth state under
     * KEY_AUTH_STATE.
     */
    static final String PREFERENCES = "bios_session";
    static final String KEY_AUTH_STATE = "auth_state";
    /**
     * Scheme of both redirect URIs: "{scheme}://login" after sign-in and "{scheme}://logout" or
     * "{scheme}://logout-{context}" after sign-out.
     */
    static final String APP_SCHEME = "nl.pathe";

    private final Context context;
    private final NetworkService networkService;
    /**
     * Never null. readAuthState always returns an object, and logout replaces it with a fresh one.
     * completeLogin changes this object in place.
     */
    private AuthState authState;

    @Inject
    public SessionService(Context context, NetworkService networkService) {
        this.context = context;
        this.networkService = networkService;
        // Read from disk only here. Later changes live in memory and are written by writeAuthState
        // or removed by logout.
        authState = readAuthState();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private AuthState readAuthState() {
        // A missing key gives null, which skips parsing and falls through to a fresh AuthState.
        String json = preferences().getString(KEY_AUTH_STATE, null);
        if (json != null) {
            try {
                return AuthState.jsonDeserialize(json);
            } catch (JSONException e) {
                // An unreadable state counts as no session.
            }
        }
        // A fresh AuthState is not authorized, so isLoggedIn is false until a login completes.
        return new AuthState();
    }

    private void writeAuthState() {
        // apply() writes in the background. The in-memory authState is already current, so readers
        // in this class see the new state at once.
        preferences().edit().putString(KEY_AUTH_STATE, authState.jsonSerializeString()).apply();
    }

    private AuthorizationServiceConfiguration configuration() {
        // The paths are appended directly, so the base URL must end with a slash: base +
        // "connect/token" otherwise runs the last path segment into "connect". The null argument
        // means no registration endpoint.
        String base = getBaseUrl();
        return new AuthorizationServiceConfiguration(
                Uri.parse(base + "connect/authorize"),
                Uri.parse(base + "connect/token"),
                null,
                Uri.parse(base + "connect/endsession"));
    }

    public String getBaseUrl() {
        return networkService.baseUrl();
    }

    /**
     * The scheme of the links that lead back into the app.
     */
    public String appScheme() {
        return APP_SCHEME;
    }

    /**
     * Only the scheme is compared, so sign-in and sign-out redirects both match.
     */
    public boolean isAuthRedirect(Uri uri) {
        return APP_SCHEME.equals(uri.getScheme());
    }

    public boolean isLoggedIn() {
        return authState.isAuthorized();
    }

    /**
     * The auth state; what it is updated with is kept.
     */
    public AuthState authState() {
        return authState;
    }

    /**
     * The sign-in page, opened to continue at path afterwards; provider, context and intention go
     * along when given. Null when no browser can show it.
     */
    public Intent authorizationIntent(Activity activity, boolean forceFallbackBrowser, String path,
                                      String provider, String flowContext, String intention) {
        // Only non-null arguments become parameters, so an absent value is left out rather than
        // sent empty. For example, path "/tickets" with the other three null sends only
        // continueUrl.
        Map<String, String> parameters = new HashMap<>();
        if (path != null) parameters.put("continueUrl", path);
        if (provider != null) parameters.put("provider", provider);
        if (flowContext != null) parameters.put("context", flowContext);
        if (intention != null) parameters.put("intention", intention);
        // Authorization-code flow. The offline_access scope asks for a refresh token, and the
        // answer comes back to "{scheme}://login".
        AuthorizationRequest request = new AuthorizationRequest.Builder(configuration(),
                context.getString(R.string.bios_auth_client_id), ResponseTypeValues.CODE,
                Uri.parse(APP_SCHEME + "://login"))
                .setScope("openid profile offline_access")
                .setAdditionalParameters(parameters)
                .build();
        // A new service is made on each call and disposed in finally, whether the intent was built
        // or the lookup failed.
        AuthorizationService service = new AuthorizationService(activity);
        try {
            return service.getAuthorizationRequestIntent(request);
        } catch (android.content.ActivityNotFoundException e) {
            // Callers get null instead of an exception when no activity can open the page.
            return null;
        } finally {
            service.dispose();
        }
    }

    public Intent authorizationIntent(Activity activity, boolean forceFallbackBrowser) {
        return authorizationIntent(activity, forceFallbackBrowser, null, null, null, null);
    }

    /**
     * Trades the code of the sign-in answer for the tokens; the session starts when they arrive.
     */
    public Completable completeLogin(AuthorizationResponse response) {
        // The token exchange starts only when the Completable is subscribed. observeOn moves
        // completion and error delivery to the main thread.
        return Completable.create(emitter -> {
            AuthorizationService service = new AuthorizationService(context);
            service.performTokenRequest(
                response.createTokenExchangeRequest(), (tokenResponse, exception) -> {
                    service.dispose();
                    // The state records the answer either way: tokens on success, the exception on
                    // failure. Both outcomes are persisted.
                    authState.update(tokenResponse, exception);
                    writeAuthState();
                    if (tokenResponse != null) {
                        emitter.onComplete();
                    } else {
                        // Covers a callback that carries neither tokens nor an exception.
                        emitter.onError(exception != null ? exception : new IllegalStateException("No token"));
                    }
                });
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The page that ends the session at the backend; it leads back to "{scheme}://logout-{context}".
     */
    public Intent logoutIntent(String flowContext) {
        // A null context gives "{scheme}://logout"; the context "checkout" gives
        // "{scheme}://logout-checkout".
        EndSessionRequest.Builder builder = new EndSessionRequest.Builder(configuration())
                .setPostLogoutRedirectUri(Uri.parse(APP_SCHEME + "://logout" + (flowContext == null ? "" : "-" + flowContext)));
        // The ID token hint is sent only when the current state holds an ID token.
        if (authState.getIdToken() != null) {
            builder.setIdTokenHint(authState.getIdToken());
        }
        AuthorizationService service = new AuthorizationService(context);
        try {
            return service.getEndSessionRequestIntent(builder.build());
        } finally {
            service.dispose();
        }
    }

    public Intent logoutIntent() {
        return logoutIntent(null);
    }

    /**
     * Ends the session in the app.
     */
    public void logout() {
        // Replaces the object rather than clearing it, so a reference taken earlier from
        // authState() still shows the old session.
        authState = new AuthState();
        preferences().edit().remove(KEY_AUTH_STATE).apply();
    }
}
