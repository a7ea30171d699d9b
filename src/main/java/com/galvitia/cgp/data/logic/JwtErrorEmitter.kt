/*
 * Re-emits a failed TicketPayJwt resource as an error on a LiveData scope. A null message becomes
 * the text "null".
 */
package com.galvitia.cgp.data.logic

import androidx.lifecycle.LiveDataScope

import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.model.TicketPayJwt

class JwtErrorEmitter(private val ebillietJWTRessource: Resource<TicketPayJwt>) {
    suspend fun emit(scope: LiveDataScope<Resource<TicketPayJwt>>) {
        scope.emit(Resource.error(ebillietJWTRessource.message.toString()))
    }
}
