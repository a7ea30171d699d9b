/*
 * Adapts one stored Kotlin function to the Rx Function, BiFunction and Consumer interfaces and to
 * the Play Services OnSuccessListener, so one wrapper can be passed wherever any of these is
 * expected. Each entry point casts target to the type it assumes and invokes it. If kind does not
 * match the wrapped type, a ClassCastException is thrown only when the adapter is called.
 */
package com.galvitia.cgp.data.logic

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Observable

/**
 * Wraps a Kotlin function so it can be handed to Rx and Play Services callbacks;
 * [kind] selects which wrapped call [apply] performs.
 */
class LambdaAdapter(
    val target: Function<*>,
    val kind: Int,
) : io.reactivex.functions.Function<Any, Any?>, OnSuccessListener<Any?>, io.reactivex.functions.BiFunction<Any, Any, Any?>, io.reactivex.functions.Consumer<Any?> {

    override fun apply(p0: Any): Any? {
        // Kinds 3, 8 and 13, and any value below 0 or above 28, reach the else branch and are
        // treated as a ResponseDispatcher.
        return when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(p0)
            1 -> (target as ResultMapper).invoke(p0)
            2 -> (target as ResultMapper).invoke(p0)
            4 -> (target as ResultMapper).invoke(p0)
            5 -> (target as ResultMapper).invoke(p0)
            6 -> (target as ShowTimeFilter).invoke(p0)
            7 -> (target as (Any?) -> Any?).invoke(p0)
            // Kinds 9, 14, 20 and 23 run the mapper only for its side effects. They discard its
            // result and return an empty map or list instead.
            9 -> {
                (target as ResultMapper).invoke(p0)
                emptyMap<Any, Any>()
            }
            10 -> (target as ShowTimeFilter).invoke(p0)
            11 -> (target as ResultMapper).invoke(p0)
            12 -> (target as (Any?) -> Any?).invoke(p0)
            14 -> {
                (target as ResultMapper).invoke(p0)
                emptyList<Any>()
            }
            15 -> (target as ShowsMapper).invoke(p0)
            16 -> (target as (Any?) -> Any?).invoke(p0)
            17 -> (target as (Any?) -> Any?).invoke(p0)
            18 -> (target as ShowsMapper).invoke(p0)
            19 -> (target as ShowsMapper).invoke(p0)
            20 -> {
                (target as ResultMapper).invoke(p0)
                emptyList<Any>()
            }
            // The wrapped call's result is dropped, and an Observable that completes without
            // emitting items is returned.
            21 -> {
                (target as (Any?) -> Any?).invoke(p0)
                Observable.empty<Any>()
            }
            22 -> (target as ResultMapper).invoke(p0)
            23 -> {
                (target as ResultMapper).invoke(p0)
                emptyList<Any>()
            }
            24 -> (target as ResultMapper).invoke(p0)
            25 -> (target as ResultMapper).invoke(p0)
            26 -> (target as (Any?) -> Any?).invoke(p0)
            27 -> (target as (Any?) -> Any?).invoke(p0)
            28 -> (target as (Any?) -> Any?).invoke(p0)
            else -> (target as ResponseDispatcher).invoke(p0)
        }
    }

    /**
     * Ignores kind, so any adapter used as a two-argument function must wrap a two-argument function.
     */
    override fun apply(p0: Any, p1: Any): Any {
        return (target as (Any?, Any?) -> Any?).invoke(p0, p1)!!
    }

    /**
     * Consumer returns nothing, so any value the mapper produces is discarded here.
     */
    override fun accept(t: Any?) {
        (target as ResultMapper).invoke(t)
    }

    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }
}
