package listener

import com.galvitia.cgp.data.model.db.RequestCommandBlock

/** The birthday offer block of the profile. */
interface BirthdayOfferListener {
    fun closeBirthdayOffer()
    fun sendBirthday(cmd: RequestCommandBlock)
}
