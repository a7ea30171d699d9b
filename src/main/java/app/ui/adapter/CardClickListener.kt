package app.ui.adapter

import android.view.View
import listener.AccountNavigationListener

/** The tap on the title of the profile's cards section: kind 1 adds a card. */
class CardClickListener(private val listener: AccountNavigationListener, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) listener.addCard()
    }
}
