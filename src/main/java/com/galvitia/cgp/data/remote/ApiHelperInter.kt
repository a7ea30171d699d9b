package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.PreferencesResponse

import lc.h_2

import okhttp3.ResponseBody

interface ApiHelperInter {
    /**
     * Takes the city, the chosen newsletters and whether sending is enabled.
     */
    fun patchNewslettersApi(
        newsletterCity: String,
        newsletters: List<String>,
        sendNewsletter: Boolean
    ): h_2<ResponseBody>

    fun getPreferencesApi(): h_2<PreferencesResponse>
}
