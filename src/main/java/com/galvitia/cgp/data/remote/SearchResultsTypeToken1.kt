/*
 * Gson TypeToken capturing List<SearchItemResponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.api.SearchItemResponse
import com.google.gson.reflect.TypeToken

class SearchResultsTypeToken1 : TypeToken<List<SearchItemResponse>>()
