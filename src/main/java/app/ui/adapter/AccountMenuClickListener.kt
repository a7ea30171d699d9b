/*
 * Handles a tap on one account menu entry. It picks a URL and a title from string resources by
 * actionItem and passes both to the holder's openWebView.
 */
package app.ui.adapter

import android.view.View
import net.cytenix.Pathe2.R

class AccountMenuClickListener(val fragment: AccountViewHolder, val actionItem: Int) : View.OnClickListener {
    // 0 : cinémas favoris, 1 : historique, 2 : amis, autre : centres d'intérêt
    override fun onClick(v: View) = when (actionItem) {
        0 -> {
            val fullURL = fragment.context.getString(R.string.url_mon_compte_cimenas)
            // Only the favorite-cinemas entry sets initialized on the holder before the web view
            // opens; the other entries leave it as it was.
            fragment.initialized = true
            fragment.openWebView(fullURL, fragment.context.getString(R.string.label_favorite_cinemas))
        }

        1 -> {
            val fullURL = fragment.context.getString(R.string.url_mon_compte_history)
            fragment.openWebView(fullURL, fragment.context.getString(R.string.label_history))
        }

        2 -> {
            val fullURL = fragment.context.getString(R.string.url_mon_compte_friends)
            fragment.openWebView(fullURL, fragment.context.getString(R.string.label_my_friends))
        }
        else -> {
            val fullURL = fragment.context.getString(R.string.url_mon_compte_interests)
            fragment.openWebView(fullURL, fragment.context.getString(R.string.label_my_interests))
        }
    }
}
