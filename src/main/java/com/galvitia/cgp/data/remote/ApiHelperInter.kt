/*
 * Contract for updating newsletter subscriptions and reading preferences. Each call returns an
 * RxJava Observable, and the interface carries no Retrofit annotations itself.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.PreferencesResponse

import io.reactivex.Observable

import okhttp3.ResponseBody

interface ApiHelperInter {
    fun patchNewslettersApi(
        newsletterCity: String,
        newsletters: List<String>,
        sendNewsletter: Boolean
    ): Observable<ResponseBody>

    fun getPreferencesApi(): Observable<PreferencesResponse>
}
