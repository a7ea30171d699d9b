package com.galvitia.cgp

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import com.galvitia.cgp.ui.activity.MainActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Puts the device on Wi-Fi, as the screens check before they ask the backend. */
fun onWifi() {
    val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/**
 * Creates the content providers that the manifest declares, as Android does when it starts the
 * program (Robolectric does not): the Facebook SDK's init provider starts the SDK.
 */
fun startProviders() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** Runs the main looper [step] on a turn (a zero step: its due tasks only) until [condition] holds, at most [seconds]; returns [condition]. */
fun waitUntil(seconds: Long = 20, step: Duration = Duration.ofMillis(100), condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!condition() && System.currentTimeMillis() < deadline) {
        if (step.isZero) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(50)
    }
    return condition()
}

/** A user's pause between two taps (the program ignores a tap that follows another within a second). */
fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** [view] and every view under it, depth first. */
fun views(view: View?): List<View> = when (view) {
    null -> emptyList()
    is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
    else -> listOf(view)
}

/** The fragments of [activity], those nested in others included. */
fun fragments(activity: FragmentActivity): List<Fragment> {
    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all(activity.supportFragmentManager.fragments)
}

/** The last resumed fragment of type [T] in [activity] (one whose view is made, if [withView]). */
inline fun <reified T : Fragment> shown(activity: FragmentActivity, withView: Boolean = false): T? =
    fragments(activity).filterIsInstance<T>().lastOrNull { it.isResumed && (!withView || it.view != null) }

/** The outermost clickable view that shows [text]. */
fun clickableShowing(view: View?, text: String): View? {
    if (view == null || view.visibility != View.VISIBLE) return null
    if (view.hasOnClickListeners() && texts(view).any { it.contains(text) }) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) clickableShowing(view.getChildAt(i), text)?.let { return it }
    }
    return null
}

/** Whether [shown] holds [text] of the backend's data, in one of its languages. */
fun shows(shown: List<String>, text: JsonObject): Boolean = text.entrySet().any { it.value.asString in shown }

/** Signs in on the login screen, then starts the program, which loads the signed-in account. */
fun signedInProgram(seconds: Long = 20): MainActivity {
    val login = Robolectric.buildActivity(ConnectionInterActivity::class.java).setup().get()
    login.binding.textInputEditTextEmail.setText("anna@mail.test")
    login.binding.textInputEditTextPassword.setText("film-2024")
    login.binding.buttonConnection.performClick()
    assertTrue(waitUntil(seconds) { login.isFinishing })
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertTrue(waitUntil(seconds) { activity.mViewModel.isUserConnected })
    return activity
}
