package com.galvitia.cgp.data.logic

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Listens to the challenge web view: [kind] 0 hands its answer (the "key" of the result) to the
 * challenge listener, 1 records that the web view was dismissed.
 */
class ChallengeResultListener(private val handler: ChallengeHandler, private val kind: Int) :
    FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> result.getString("key")?.let { handler.listener?.onChallengeResult(it) }
            else -> handler.webViewDismissed = true
        }
    }
}
