/*
 * Adapts one target object to RxJava's Consumer and Function interfaces, and the opcode decides
 * how the target is cast and called. accept discards the target's result, while apply returns it.
 * Opcode 7 instead handles a failed JWT fetch itself. A target whose type does not match its
 * opcode's cast fails with ClassCastException only when it is called.
 */
package com.galvitia.cgp.data.logic


import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.model.db.JwtToken
import com.galvitia.cgp.data.model.events.DoLogout
import com.galvitia.cgp.data.remote.ApiResponseMapper
import com.galvitia.cgp.data.remote.ResponseMapper
import com.galvitia.cgp.utils.AppLogger

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import reporting.ErrorReporter

import com.galvitia.cgp.utils.rx.RxBus

class LogicCallbackAdapter(
    val target: Any,
    val opcode: Int,
) : Consumer<Any>, Function<Any, Any?> {

    /**
     * The target's return value is discarded here. Opcodes not listed fall back to a plain one-argument function.
     */
    override fun accept(p0: Any) {
        // The branches differ only in the type the target is cast to. The argument is always
        // passed through unchanged.
        when (opcode) {
            0 -> (target as ResponseDispatcher).invoke(p0)
            3 -> (target as ResponseDispatcher).invoke(p0)
            5 -> (target as ResponseDispatcher).invoke(p0)
            10 -> (target as (Any?) -> Any?).invoke(p0)
            11 -> (target as (Any?) -> Any?).invoke(p0)
            13 -> (target as (Any?) -> Any?).invoke(p0)
            14 -> (target as ApiResponseMapper).invoke(p0)
            15 -> (target as (Any?) -> Any?).invoke(p0)
            18 -> (target as (Any?) -> Any?).invoke(p0)
            19 -> (target as (Any?) -> Any?).invoke(p0)
            22 -> (target as (Any?) -> Any?).invoke(p0)
            24 -> (target as (Any?) -> Any?).invoke(p0)
            25 -> (target as (Any?) -> Any?).invoke(p0)
            else -> (target as (Any?) -> Any?).invoke(p0)
        }
    }

    /**
     * Unlike accept, an unlisted opcode here casts the target to ResponseMapper, not to a plain
     * function. The target's result becomes apply's return value.
     */
    override fun apply(p0: Any): Any? =
        when (opcode) {
            1 -> (target as (Any?) -> Any?).invoke(p0)
            2 -> (target as ResponseDispatcher).invoke(p0)
            4 -> (target as ResponseDispatcher).invoke(p0)
            6 -> (target as (Any?) -> Any?).invoke(p0)
            // Opcode 7 uses the target only for its TAG. It treats the input as the Throwable of a
            // failed fetch and returns a replacement value instead of rethrowing.
            7 -> {
                val userConnectionLogic = target as CPGUserConnectionLogic
                val throwable = p0 as Throwable
                val tag = userConnectionLogic.TAG
                val message = "UserConnectionLogic: fetching JWT Token " + throwable.message + " "
                val logger = AppLogger.logger
                // With no logger installed, logging is skipped, but the error is still reported
                // and the logout is still published.
                if (logger != null) {
                    CommonHelpers.logErrorMessage(tag, " : ", message, logger)
                }
                ErrorReporter.report("jwtWithToken", throwable)
                // A failed JWT refresh forces a logout and yields an empty token
                val logout = DoLogout(LogoutMode.REFRESH_JWT)
                // The logout event is published before the empty token is returned, so subscribers
                // see it first.
                RxBus.publisher.onNext(logout)
                JwtToken()
            }
            8 -> (target as (Any?) -> Any?).invoke(p0)
            9 -> (target as ResponseMapper).invoke(p0)
            12 -> (target as ResponseMapper).invoke(p0)
            16 -> (target as ResponseMapper).invoke(p0)
            17 -> (target as (Any?) -> Any?).invoke(p0)
            20 -> (target as ResponseMapper).invoke(p0)
            21 -> (target as (Any?) -> Any?).invoke(p0)
            23 -> (target as ResponseMapper).invoke(p0)
            26 -> (target as ResponseMapper).invoke(p0)
            28 -> (target as ResponseMapper).invoke(p0)
            else -> (target as ResponseMapper).invoke(p0)
        }

}
