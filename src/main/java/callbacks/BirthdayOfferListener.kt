package callbacks

import com.galvitia.cgp.data.model.db.RequestCommandBlock

/**
 * The birthday-offer block of the profile: close it, or send the chosen birth date.
 */
interface BirthdayOfferListener {
    fun closeBirthdayOffer()

    fun sendBirthday(cmd: RequestCommandBlock)
}
