package net.cytenix.Pathe2.images;

import android.content.Context;
import android.content.pm.PackageManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.Version;

/**
 * Tells whether a newer version of the app than the installed one is out.
 */
@Singleton
public class ClientService {

    /**
     * The answer of the version check: whether to update, and the text the backend gives for it.
     */
    public static class VersionInfo {
        private final boolean updateAvailable;
        private final String title;
        private final String message;

        public VersionInfo(boolean updateAvailable, String title, String message) {
            this.updateAvailable = updateAvailable;
            this.title = title;
            this.message = message;
        }

        public boolean getUpdateAvailable() {
            return updateAvailable;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Context context;
    private final PatheApi api;

    @Inject
    public ClientService(Context context, PatheApi api) {
        this.context = context;
        this.api = api;
    }

    public Single<VersionInfo> checkVersion() {
        final String installed = installedVersion();
        return api.latestVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(latest -> new VersionInfo(isNewer(latest.getVersion(), installed), latest.getTitle(), latest.getText()));
    }

    String installedVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Compares dotted versions number by number ("10.4.3" is newer than "10.4"); a part that is not
     * a number counts as 0. Without an installed version nothing is newer.
     */
    static boolean isNewer(String latest, String installed) {
        if (latest == null || installed == null) {
            return false;
        }
        String[] a = latest.split("\\.");
        String[] b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
