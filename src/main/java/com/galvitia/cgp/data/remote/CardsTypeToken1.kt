/*
 * Gson TypeToken capturing List<CardResponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.tunnel.CardResponse
import com.google.gson.reflect.TypeToken

class CardsTypeToken1 : TypeToken<List<CardResponse>>()
