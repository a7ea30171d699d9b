/*
 * Gson TypeToken capturing List<PrepaidReponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.tunnel.PrepaidReponse
import com.google.gson.reflect.TypeToken

class PrepaidsTypeToken2 : TypeToken<List<PrepaidReponse>>()
