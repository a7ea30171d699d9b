package com.galvitia.cgp.utils

import app.ui.adapter.PicassoSingleton
import com.squareup.picasso.Picasso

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

    /**
     * The app's image loader (built when the application starts), whose requests carry the
     * active token.
     */
    @JvmStatic
    fun with(): Picasso = PicassoSingleton.instance
        ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
}
