/*
 * Bundles the API services; ApiRequestFunction reads userApiService from it.
 */
package com.galvitia.cgp.data.remote

class ApiRequestHelper(
    val apiService: ApiService,
    val userApiService: ApiHelper,
    val apiHelperAuth: ApiHelperAuth,
) : BaseRepository()
