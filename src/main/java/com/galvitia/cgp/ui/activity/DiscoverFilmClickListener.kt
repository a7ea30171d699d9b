package com.galvitia.cgp.ui.activity

import android.view.View
import listener.OpenProfileShowListener

/**
 * The "discover films" button of an empty profile slider ([kind] 22): the profile sends the user
 * to the films home.
 */
class DiscoverFilmClickListener(private val listener: OpenProfileShowListener, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        listener.gotoHomePage()
    }
}
