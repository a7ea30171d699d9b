package com.galvitia.cgp.data.logic

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.data.model.ConnectionRequest
import com.galvitia.cgp.data.model.db.JwtToken

/**
 * Contract for signing in and reading the stored JWT. jwtIsValid accepts null, so the result of
 * getJWTToken can be passed straight in.
 */
interface UserConnectionLogic {

    /**
     * logic needed to connect user
     */
    fun loginInter(
        connectionRequest: ConnectionRequest,
        activity: Activity,
        supportFragmentManager: FragmentManager
    )

    /**
     * check if jwt token is valid, depend of the type
     */
    fun jwtIsValid(jwtToken: JwtToken?): Boolean

    /**
     * return the current jwt token
     */
    fun getJWTToken(): JwtToken?
}
