package app.ui.adapter

import android.view.View
import listener.AccountNavigationListener

/** A long press on the add-a-card button adds the card through the account's web page. */
class CardLongClickListener(private val listener: AccountNavigationListener) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        listener.addCard()
        return true
    }
}
