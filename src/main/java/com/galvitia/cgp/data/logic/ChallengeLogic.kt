package com.galvitia.cgp.data.logic

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.data.model.db.scan.Challenge

/**
 * Shows the challenges that a login, scan or payment answer asks for (captcha, web view, code),
 * one after another, and hands each answer to the listener.
 */
interface ChallengeLogic {
    fun showChallenges(
        challenges: List<Challenge>,
        fragment: Fragment?,
        listener: ChallengeCallback,
        codeEnabled: Boolean,
        activity: Activity?,
        fragmentActivity: FragmentManager?
    )
}
