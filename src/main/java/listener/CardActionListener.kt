package listener

import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.data.model.db.tunnel.UserAccount

/**
 * What a screen does once the user is known to be connected: add a film to the list, give a
 * feeling; and the refresh of the feelings it shows.
 */
interface CardActionListener {
    fun handleClickAddToMyList(showId: String, userAccount: UserAccount)

    fun handleClickFeelingUserConnected(showId: String, userAccount: UserAccount)

    fun refreshFeelingList(feelings: List<Feeling>)

    fun refreshFeelingShow(feelingShow: FeelingShow)
}
