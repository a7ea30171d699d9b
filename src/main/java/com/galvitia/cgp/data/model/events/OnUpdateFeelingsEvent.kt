package com.galvitia.cgp.data.model.events

import com.galvitia.cgp.data.model.db.FeelingResponse
import com.galvitia.cgp.data.model.db.FeelingParamResponse

/** The result of a change of feeling about a show. */
class OnUpdateFeelingsEvent(val isSuccess: Boolean, val feelingParamResponse: FeelingParamResponse?, val feelingResponse: FeelingResponse?, val isAddToMyList: Boolean)
