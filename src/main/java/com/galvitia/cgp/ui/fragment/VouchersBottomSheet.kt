/*
 * Reads the ticket and the card from the view model's state flows and recomposes whenever either
 * changes. It lays out a title, then the vouchers or an empty message, then an advantages button
 * and a close button, in one padded column. It holds no state of its own, and both actions go to
 * the caller's lambdas.
 */
package com.galvitia.cgp.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvitia.cgp.viewmodel.TicketViewModel
import net.cytenix.Pathe2.R

/**
 * The vouchers sheet of a ticket: each drink-and-bite voucher of the loaded ticket (its title, its
 * code and its terms), the button to the card's advantages once the card is loaded, and a close
 * button.
 */
@Composable
fun VouchersBottomSheet(
    ticketViewModel: TicketViewModel,
    onClose: () -> Unit,
    onAdvantages: () -> Unit
) {
    // collectAsState redraws the sheet whenever the ticket or the card changes.
    val ticket by ticketViewModel.ticket.collectAsState()
    val card by ticketViewModel.card.collectAsState()
    // A missing ticket gives an empty list, so the empty message shows both when no ticket is
    // loaded and when a ticket has no vouchers.
    val vouchers = ticket?.drinkAndBites.orEmpty()
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = stringResource(R.string.label_vouchers_title), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        if (vouchers.isEmpty()) {
            Text(text = stringResource(R.string.label_vouchers_empty))
        }
        // Each voucher shows its title (blank if null), its bcdTicket text and, only when present,
        // its terms in smaller type.
        vouchers.forEach { voucher ->
            Column {
                Text(text = voucher.title.orEmpty(), fontWeight = FontWeight.Medium)
                Text(text = voucher.bcdTicket)
                voucher.terms?.let { Text(text = it, fontSize = 12.sp) }
            }
        }
        // The advantages button appears only once a card is loaded; otherwise only the close
        // button follows the vouchers.
        if (card != null) {
            Button(onClick = onAdvantages, modifier = Modifier.fillMaxWidth(), content = vouchersAdvantagesButtonContent)
        }
        // Always shown, and it only calls onClose; dismissing the sheet is left to the caller.
        TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.cancel_text))
        }
    }
}
