/*
 * Declares four cache evaluation outcomes, from NOT_FETCH to REQUIRE_FETCH.
 */
package com.galvitia.cgp.data.cache

enum class CacheEvaluation {
    NOT_FETCH,
    FETCH,
    PRE_FETCH,
    REQUIRE_FETCH
}
