/*
 * Turns two remote Google Pay calls into LiveData streams: each method builds a new liveData block
 * on the IO dispatcher that emits a loading Resource and then the Resource returned by the data
 * source.
 */
package com.galvitia.cgp.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.model.TicketPayJwt
import com.galvitia.cgp.data.model.api.request.GooglePayBody
import com.galvitia.cgp.data.model.db.GooglePayTicketJWT
import com.galvitia.cgp.data.remote.GooglePayRemoteDataSource
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * The Google Pay steps of a ticket as LiveData: loading first, then the answer.
 */
class GooglePayRepository @Inject constructor(
    private val googlePayRemoteDataSource: GooglePayRemoteDataSource
) {

    /**
     * Each call builds a new LiveData, so calling twice makes two requests once both are observed.
     */
    fun getTicketPayJwt(language: String, ticketId: String): LiveData<Resource<TicketPayJwt?>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            emit(googlePayRemoteDataSource.getTicketPayJwt(language, ticketId))
        }

    fun googlePay(jwt: GooglePayBody, key: String): LiveData<Resource<GooglePayTicketJWT?>> =
        liveData(Dispatchers.IO) {
            // The loading value reaches observers before the request starts, and the second emit
            // replaces it.
            emit(Resource.loading())
            emit(googlePayRemoteDataSource.getGooglePayEventTicket(jwt, key))
        }
}
