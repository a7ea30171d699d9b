/*
 * Gson TypeToken capturing List<CinemaFavoriteResponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.CinemaFavoriteResponse
import com.google.gson.reflect.TypeToken

class FavoriteCinemasTypeToken2 : TypeToken<List<CinemaFavoriteResponse>>()
