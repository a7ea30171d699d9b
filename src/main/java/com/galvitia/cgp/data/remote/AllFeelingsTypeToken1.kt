/*
 * Gson TypeToken capturing List<FeelingResponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.FeelingResponse
import com.google.gson.reflect.TypeToken

class AllFeelingsTypeToken1 : TypeToken<List<FeelingResponse>>()
