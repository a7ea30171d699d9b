package com.galvitia.cgp.utils

/**
 * The image loader's sign-in: the access token that its image requests carry, set at each sign-in
 * and cleared at sign-out.
 */
object PicassoCustom {

    @JvmStatic
    var activeToken: String = ""
        private set

    @JvmStatic
    fun setActiveToken(token: String) {
        activeToken = token
    }
}
