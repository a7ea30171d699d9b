/*
 * Gson TypeToken capturing List<MovieToNoteResponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.MovieToNoteResponse
import com.google.gson.reflect.TypeToken

class MovieToNoteTypeToken2 : TypeToken<List<MovieToNoteResponse>>()
