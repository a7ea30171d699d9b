package com.galvitia.cgp.utils

import android.view.View

/** Takes the view out of the screen, with the room it held. */
fun hideView(view: View) {
    view.visibility = View.GONE
}
