/*
 * Gson TypeToken capturing List<AdvantageResponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.AdvantageResponse
import com.google.gson.reflect.TypeToken

class UserAdvantageTypeToken1 : TypeToken<List<AdvantageResponse>>()
