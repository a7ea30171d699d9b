/*
 * Gson TypeToken capturing List<GoodiesResponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.GoodiesResponse
import com.google.gson.reflect.TypeToken

class UserGoodiesTypeToken1 : TypeToken<List<GoodiesResponse>>()
