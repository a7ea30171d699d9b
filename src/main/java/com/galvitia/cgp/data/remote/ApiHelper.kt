package com.galvitia.cgp.data.remote

import android.content.Context
import com.galvitia.cgp.data.interceptor.CardAuthInterceptor
import com.galvitia.cgp.data.model.db.Cinema
import io.reactivex.Observable
import okhttp3.OkHttpClient

/**
 * The account API of the user (UserApiHelper): the client its requests go through and the
 * cinemas it lists.
 */
interface ApiHelper {
    val context: Context

    /** Signs the card and scan requests with the token set on it. */
    val tokenInterceptor: CardAuthInterceptor

    fun okHttpClient(): OkHttpClient

    fun getCinemas(): Observable<List<Cinema>>
}
