package com.galvitia.cgp.data.logic

/**
 * Receives the outcome of the challenges shown one after another: the answer to one challenge, or
 * the news that none is left to show.
 */
interface ChallengeCallback {
    fun onChallengeResult(result: String)

    fun onNoMoreChallenge() {}
}
