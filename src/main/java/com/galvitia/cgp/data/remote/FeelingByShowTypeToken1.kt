/*
 * Gson TypeToken capturing List<FeelingShow> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.FeelingShow
import com.google.gson.reflect.TypeToken

class FeelingByShowTypeToken1 : TypeToken<List<FeelingShow>>()
