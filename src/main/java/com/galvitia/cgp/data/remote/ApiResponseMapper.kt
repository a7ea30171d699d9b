package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.api.SearchItemResponse

/**
 * Reads an answer of the account API with the helper's gson; [kind] names the answer (4: the
 * results of the full search). An answer of another kind is handed on as it is.
 */
class ApiResponseMapper(private val apiHelper: UserApiHelper, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(response: Any?): Any? = when (kind) {
        4 -> apiHelper.gson.fromJson<List<SearchItemResponse>>(response.toString(), SearchResultsTypeToken1().type)
        else -> response
    }
}
