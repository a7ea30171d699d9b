package listener

import com.galvitia.cgp.data.model.db.Ecard

/** Opens the purchase of an e-card. */
interface EcardClickListener {
    fun openEcardURL(ecard: Ecard)
}
