package listener

import com.galvitia.cgp.data.model.db.Ecard

/** Opens the purchase of an e-card. */
interface EcardClickListener {
    fun openEcardURL(ecard: Ecard)
}

/** The same action under the name the e-cards list knows it by. */
typealias ConnectionClickListener = EcardClickListener
