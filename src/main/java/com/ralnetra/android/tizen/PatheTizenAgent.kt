/*
 * Connects the app to a Tizen companion device. Incoming request bytes are decoded as UTF-8 JSON,
 * and the "method" field chooses which TizenHelper call answers, with the agent itself passed as
 * the sender. Pushes that start on the app side go through withAgent instead. It asks
 * PINTizenAgent for the instance and runs the delegate only after the agent is ready.
 */
package com.ralnetra.android.tizen

import timber.log.Timber

import android.content.Context
import com.ralnetra.android.tizen.helper.TizenHelper
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult
import net.cytenix.Pathe2.inject.BiosComponent
import nl.selsaren.android.tizen.agent.PINTizenAgent
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset
import javax.inject.Inject

class PatheTizenAgent
constructor(context: Context) : PINTizenAgent(context, PatheTizenAgent::class.java) {
    /**Helper class to pass various data to tizen*/
    @Inject
    lateinit var tizenHelper: TizenHelper

    // Injection must finish before onMessageReceived uses tizenHelper. If the application has no
    // component, one is initialized from the application context.
    init {
        (BiosApplication.fromContext(context).biosComponent
                ?: BiosComponent.Initializer.init(context.applicationContext as BiosApplication)).inject(this)
    }

    override fun onMessageReceived(request: ByteArray?) {
        // A null payload stays null here, so the early return below handles it before any String
        // or JSON parsing.
        val r = if (request != null) String(request, Charset.forName("UTF-8")) else null
        Timber.e("received %s", r)
        try {
            if (r == null) {
                Timber.d("Null request received, nothing to do.")
                return
            }
            val json = JSONObject(r)
            // getString throws JSONException when "method" is missing, and the catch below logs
            // it. A method name not listed here is ignored without any reply. The image and rating
            // cases pass the raw string so the helper can read its own fields.
            when(json.getString("method")) {
                "get.image" -> {
                    tizenHelper.sendImage(this, r)
                }
                "get.config" -> {
                    tizenHelper.sendConfig(this)
                }
                "get.tickets" -> {
                    tizenHelper.sendTickets(this)
                }
                "set.rating" -> {
                    tizenHelper.setRating(this, r)
                }
            }
        } catch (e: JSONException) {
            Timber.w("Can't read request %s", r)
        }

    }

    // Sends tickets without a device request. resul defaults to null when the caller has no result
    // to forward.
    fun sendTransactionOverview(resul: TransactionOverviewResult? = null) {
        tizenHelper.sendTickets(this, resul)
    }

    companion object {

        /**Gets the tizen agent and runs the delegate once it is retrieved.*/
        fun withAgent(context: Context, run: (PatheTizenAgent) -> Unit) {
            PINTizenAgent.requestAgent(context, PatheTizenAgent::class.java, AgentCallback(run))
        }
    }

    /** Callback that accepts a delegate to run when the agent is retrieved.)*/
    private class AgentCallback(private val run: (PatheTizenAgent) -> Unit) : PINTizenAgent.AgentCallback<PatheTizenAgent>() {
        override fun onAgentReady(agent: PatheTizenAgent?) {
            // A null agent is dropped, so the delegate is only ever called with a real agent.
            if(agent != null) run(agent)
        }

        override fun onAgentError(code: Int, message: String?) {
            Timber.w("Agent is not available, new config will not be sent. Code: " + code + ", message: " + message + ".")
        }
    }
}
