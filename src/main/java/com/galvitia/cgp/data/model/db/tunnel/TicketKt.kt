@file:JvmName("TicketKt")

package com.galvitia.cgp.data.model.db.tunnel

/** The seats as "A1, A2 [and] A3"; a single seat alone, no seat "". */
fun Ticket.displaySeat(and: String): String {
    val seats = seatsList ?: return ""
    return when (seats.size) {
        0 -> ""
        1 -> seats[0]
        else -> seats.dropLast(1).joinToString(", ") + " " + and + " " + seats.last()
    }
}

/** "address, zip city", leaving out the parts the ticket lacks. */
fun Ticket.getAddressTicket(): String = addressParts().joinToString(", ")

/** As [getAddressTicket], with zip and city on a second line. */
fun Ticket.getAddressTicketWithLineBreak(): String = addressParts().joinToString("\n")

private fun Ticket.addressParts(): List<String> = listOfNotNull(
    cinemaAddress?.takeIf { it.isNotBlank() },
    listOfNotNull(cinemaZipCode, cinemaCity).filter { it.isNotBlank() }.joinToString(" ").takeIf { it.isNotBlank() }
)
