package listener

import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FeelingShow
import com.galvitia.cgp.data.model.db.tunnel.UserAccount

/**
 * The actions on a film card that need a connected user (rate it, add it to my list), and the
 * feelings sent back for the screen to show.
 */
interface CardActionListener {
    fun handleClickAddToMyList(movieShowId: String, userAccount: UserAccount)
    fun handleClickFeelingUserConnected(showId: String, userAccount: UserAccount)
    fun refreshFeelingList(feelings: List<Feeling>)
    fun refreshFeelingShow(feelingShow: FeelingShow)
}
