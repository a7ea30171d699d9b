package app.ui.adapter

import android.view.View
import listener.AccountNavigationListener

/** The "my advantages" link of an account without a card: kind 0 opens the advantages (no card id). */
class AdvantagesClickListener(private val listener: AccountNavigationListener, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) listener.openAdvantages("")
    }
}
