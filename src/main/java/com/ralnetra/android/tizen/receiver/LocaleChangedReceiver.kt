/*
 * Resends the config to the Tizen agent each time this receiver gets a broadcast. It injects
 * TizenHelper, then requests the agent asynchronously. Nothing is sent when the agent comes back
 * null or reports an error.
 */
package com.ralnetra.android.tizen.receiver

import timber.log.Timber

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnetra.android.tizen.PatheTizenAgent
import com.ralnetra.android.tizen.helper.TizenHelper
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.inject.BiosComponent
import nl.selsaren.android.tizen.agent.PINTizenAgent
import javax.inject.Inject

class LocaleChangedReceiver : BroadcastReceiver() {

    /**Helper class to pass various data to tizen*/
    @Inject
    lateinit var tizenHelper: TizenHelper

    override fun onReceive(context: Context, intent: Intent) {
        // A component is built and injected on every broadcast. This sets tizenHelper before the
        // callback below reads it, since the receiver has no other setup step.
        BiosComponent.Initializer.init(context.applicationContext as BiosApplication).inject(this)
        PINTizenAgent.requestAgent(context, PatheTizenAgent::class.java, object : PINTizenAgent.AgentCallback<PatheTizenAgent>() {
            override fun onAgentReady(agent: PatheTizenAgent?) {
                Timber.d("Sending new locale to agent.")
                if (agent != null) {
                    // The helper sends the config as a whole, so the new locale reaches the device
                    // as part of that config.
                    tizenHelper.sendConfig(agent)
                }
            }

            override fun onAgentError(code: Int, message: String?) {
                Timber.w("Agent is not available, new locale will not be sent. Code: " + code + ", message: " + message + ".")
            }
        })
    }
}
