/*
 * Feeds a challenge outcome back into the scan flow: a received token is stored on the shared
 * ScanViewModel and used to request scan info for the scanned number, while no remaining challenge
 * publishes a scan-info event with no data.
 */
package com.galvitia.cgp.viewmodel

import androidx.fragment.app.Fragment
import com.galvitia.cgp.data.logic.ChallengeCallback
import com.galvitia.cgp.data.model.events.OnGetScanInfoEvent
import com.galvitia.cgp.utils.AppLogger
import logging.LogLevel
import logging.log
import com.galvitia.cgp.utils.rx.RxBus

class ChallengeResultHandler(private val model: ScanViewModel, private val scannedNumber: String, private val fragment: Fragment?) : ChallengeCallback {

    override fun onChallengeResult(result: String) {
        AppLogger.logger?.log(LogLevel.DEBUG, "TestScan : " + "onChallengeResult $result")
        // Stored before the request, so the model already holds this token when getScanInfo runs.
        model.challengeTokenGlobal = result
        model.getScanInfo(scannedNumber, result, fragment)
    }

    override fun onNoMoreChallenge() {
        AppLogger.logger?.log(LogLevel.DEBUG, "TestScan : " + "onNoMoreChallenge")
        RxBus.publisher.onNext(OnGetScanInfoEvent(null))
    }
}
