package callbacks

import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.galvitia.cgp.ui.activity.MainActivity

/**
 * Listens to the install referrer connection that MainActivity opens once per install: the
 * referrer read is logged, and the preferences record that the check was made.
 */
class ReferrerCallback(
    private val referrerClient: InstallReferrerClient,
    private val activity: MainActivity,
    private val prefs: SharedPreferences,
    val kind: Int,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            activity.logInstallReferrer(referrerClient.installReferrer.installReferrer)
            prefs.edit().putBoolean(activity.checkedInstallReferrerKey, true).apply()
        }
        // The connection is ended whatever the response code, after the referrer is read.
        referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
