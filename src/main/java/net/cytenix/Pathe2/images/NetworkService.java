package net.cytenix.Pathe2.images;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.R;

/**
 * Where the line's backend is: one setting, the base URL. It is the string bios_base_url unless the
 * preference "base_url" of the line's settings gives another one (a test points it at this
 * machine that way).
 */
@Singleton
public class NetworkService {
    static final String PREFERENCES = "bios_network";
    static final String KEY_BASE_URL = "base_url";

    private final Context context;

    @Inject
    public NetworkService(Context context) {
        this.context = context;
    }

    /**
     * The base URL, ending with a slash.
     */
    public String baseUrl() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String url = preferences.getString(KEY_BASE_URL, context.getString(R.string.bios_base_url));
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The host of the base URL, with its port when it has one.
     */
    public String host() {
        Uri uri = Uri.parse(baseUrl());
        return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }
}
