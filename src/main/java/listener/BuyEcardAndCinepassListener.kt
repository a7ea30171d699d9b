package listener

import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.tunnel.UserAccount

/** Buys an e-card or a cinepass once the user is connected. */
interface BuyEcardAndCinepassListener {
    fun handleClickEcardUserConnected(ecard: Ecard, userAccount: UserAccount)
    fun handleClickCinepassUserConnected(userAccount: UserAccount)
}
