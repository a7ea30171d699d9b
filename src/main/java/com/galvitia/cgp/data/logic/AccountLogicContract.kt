package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.RequestCommandBlock
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * The account data of the user, remote and local (AccountLogic2).
 */
interface AccountLogicContract {
    /** Sends what the user entered in a block of the profile (the birthday block's date). */
    fun block(cmd: RequestCommandBlock): Observable<ResponseBody>
}
