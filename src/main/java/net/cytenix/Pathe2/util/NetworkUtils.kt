package net.cytenix.Pathe2.util

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.KijkwijzerRating

/**
 * The line's small helpers: whether there is a network, a progress dialog, the icon of an age
 * rating and the title of a content type.
 */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * A spinner that the user cannot dismiss, with the loading text.
     */
    @JvmStatic
    fun createProgressDialog(context: Context): ProgressDialog = ProgressDialog(context).apply {
        setMessage(context.getString(R.string.loading))
        setCancelable(false)
    }

    /**
     * The icon of the age rating; 0 for none or one that is not rated.
     */
    @JvmStatic
    fun getAgeRatingIcon(rating: KijkwijzerRating?): Int = when (rating) {
        KijkwijzerRating.AGE_ALL -> R.drawable.kijkwijzer_al
        KijkwijzerRating.AGE_6 -> R.drawable.kijkwijzer_6
        KijkwijzerRating.AGE_9 -> R.drawable.kijkwijzer_9
        KijkwijzerRating.AGE_12 -> R.drawable.kijkwijzer_12
        KijkwijzerRating.AGE_14 -> R.drawable.kijkwijzer_14
        KijkwijzerRating.AGE_16 -> R.drawable.kijkwijzer_16
        KijkwijzerRating.AGE_18 -> R.drawable.kijkwijzer_18
        else -> 0
    }

    /**
     * The title of a tab that shows content of the type.
     */
    @JvmStatic
    fun getTitle(type: Content.Type, context: Context): String = context.getString(
        when (type) {
            Content.Type.ACCOUNT_TAB_FILMS -> R.string.tab_films
            Content.Type.ACCOUNT_TAB_FRIENDS -> R.string.tab_friends
            Content.Type.ACCOUNT_TAB_UNLIMITED -> R.string.tab_unlimited
            Content.Type.ACCOUNT_TAB_VOUCHERS -> R.string.tab_vouchers
            Content.Type.NOW_PLAYING -> R.string.tab_now_playing
            Content.Type.COMING_SOON -> R.string.tab_coming_soon
            Content.Type.KIDS -> R.string.tab_kids
            Content.Type.SPECIALS, Content.Type.SPECIALS_AND_EVENTS -> R.string.tab_specials
            Content.Type.CINEMA_INFO -> R.string.tab_cinema_info
            Content.Type.FACTS -> R.string.tab_facts
            Content.Type.CAR -> R.string.tab_car
            Content.Type.OV -> R.string.tab_ov
            else -> R.string.tab_general
        }
    )
}
