/*
 * Lets one (Any?) -> Any? function serve as an RxJava Consumer, where accept drops the result, or
 * as a Function, where apply returns it. Before calling, each method casts block to the mapper
 * type its caseIndex expects. So a block of another type throws ClassCastException when it is
 * called, not when the adapter is built.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.logic.ResultMapper

// caseIndex selects which kind of wrapped callback this adapter forwards to.
class ConsumerFunctionAdapter(private val block: (Any?) -> Any?, private val caseIndex: Int) :
    io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, Any?> {

    /**
     * Indices 0, 6, 11, 14, 17, 21, 25 and 27 call block without a cast; 1, 7, 8, 12 and 18 need
     * ResultMapper; 4 needs RealmQueryMapper; every other index, negative ones included, needs
     * ResponseMapper.
     */
    override fun accept(p0: Any?) {
        when (this.caseIndex) {
            0 -> this.block(p0)
            1 -> (this.block as ResultMapper)(p0)
            2 -> (this.block as ResponseMapper)(p0)
            3 -> (this.block as ResponseMapper)(p0)
            4 -> (this.block as RealmQueryMapper)(p0)
            5 -> (this.block as ResponseMapper)(p0)
            6 -> this.block(p0)
            7 -> (this.block as ResultMapper)(p0)
            8 -> (this.block as ResultMapper)(p0)
            9 -> (this.block as ResponseMapper)(p0)
            10 -> (this.block as ResponseMapper)(p0)
            11 -> this.block(p0)
            12 -> (this.block as ResultMapper)(p0)
            13 -> (this.block as ResponseMapper)(p0)
            14 -> this.block(p0)
            15 -> (this.block as ResponseMapper)(p0)
            16 -> (this.block as ResponseMapper)(p0)
            17 -> this.block(p0)
            18 -> (this.block as ResultMapper)(p0)
            19 -> (this.block as ResponseMapper)(p0)
            20 -> (this.block as ResponseMapper)(p0)
            21 -> this.block(p0)
            22 -> (this.block as ResponseMapper)(p0)
            23 -> (this.block as ResponseMapper)(p0)
            24 -> (this.block as ResponseMapper)(p0)
            25 -> this.block(p0)
            26 -> (this.block as ResponseMapper)(p0)
            27 -> this.block(p0)
            else -> (this.block as ResponseMapper)(p0)
        }
    }

    /**
     * The same caseIndex maps to a different type here than in accept. For example, 2 expects
     * ResultMapper here but ResponseMapper in accept, and 3 expects a plain function here but ResponseMapper
     * there. So one instance works through accept or apply only when block fits both casts. An
     * index above 27 expects ApiResponseMapper.
     */
    override fun apply(p0: Any): Any? = when (this.caseIndex) {
        // Index 0 needs ApiResponseMapper here, though accept calls a plain function for it, so an
        // adapter built with 0 suits both methods only when block is an ApiResponseMapper.
        0 -> (this.block as ApiResponseMapper).invoke(p0)
        1 -> (this.block as ApiResponseMapper).invoke(p0)
        2 -> (this.block as ResultMapper).invoke(p0)
        3 -> this.block.invoke(p0)
        4 -> (this.block as ApiResponseMapper).invoke(p0)
        5 -> (this.block as ApiResponseMapper).invoke(p0)
        6 -> (this.block as ApiResponseMapper).invoke(p0)
        7 -> (this.block as ApiResponseMapper).invoke(p0)
        8 -> (this.block as ApiResponseMapper).invoke(p0)
        9 -> (this.block as ApiResponseMapper).invoke(p0)
        10 -> (this.block as ApiResponseMapper).invoke(p0)
        11 -> (this.block as ApiResponseMapper).invoke(p0)
        12 -> (this.block as ApiResponseMapper).invoke(p0)
        13 -> (this.block as ApiResponseMapper).invoke(p0)
        14 -> (this.block as ApiResponseMapper).invoke(p0)
        15 -> (this.block as ApiResponseMapper).invoke(p0)
        16 -> (this.block as ApiResponseMapper).invoke(p0)
        17 -> (this.block as ApiResponseMapper).invoke(p0)
        18 -> (this.block as ApiResponseMapper).invoke(p0)
        19 -> (this.block as ApiResponseMapper).invoke(p0)
        20 -> (this.block as ApiResponseMapper).invoke(p0)
        21 -> (this.block as ApiResponseMapper).invoke(p0)
        22 -> (this.block as ApiResponseMapper).invoke(p0)
        23 -> (this.block as ApiResponseMapper).invoke(p0)
        // Apart from 3, 24 is the only index that calls block here without a cast, so any function
        // works for it in apply, while accept needs a ResponseMapper.
        24 -> this.block.invoke(p0)
        25 -> (this.block as ApiResponseMapper).invoke(p0)
        26 -> (this.block as ApiResponseMapper).invoke(p0)
        27 -> (this.block as ApiResponseMapper).invoke(p0)
        else -> (this.block as ApiResponseMapper).invoke(p0)
    }
}
