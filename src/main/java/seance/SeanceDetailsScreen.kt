/*
 * Draws one showtime's details as a stateless composable. Everything it shows comes from its
 * parameters, and its only outputs are the two callbacks. A null show leaves the title empty, and
 * a null cinema or showtime drops its line. Each list adds one block per element in a fixed order,
 * so the caller decides what appears by what it passes.
 */
package seance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.galvitia.cgp.data.model.db.Badge
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.utils.DateUtils
import net.cytenix.Pathe2.R

/**
 * The sheet of one showtime: the film and the cinema, the day and time, how long the ads last,
 * the showtime's specificities (as images or as text), its badges, the explanations of its tags
 * and its accessibility lines, then the booking button. [onClose] closes the sheet, [onBook] books
 * the showtime (there is none to book without a showtime). The sheet's scroll view scrolls it.
 */
@Composable
fun SeanceDetailsScreen(
    cinema: Cinema?,
    showtime: ShowTime?,
    show: Show?,
    adsMinutes: Int,
    imageTags: List<Tag>,
    textTags: List<Tag>,
    enrichedTags: List<Tag>,
    badges: List<Badge>,
    disabilityTags: List<DisabilityTag>,
    bodyDisabilityTags: List<DisabilityTag>,
    onClose: () -> Unit,
    onBook: (ShowTime) -> Unit
) {
    // The column has 16 dp padding and 8 dp between its children. It does not scroll itself, so a
    // long sheet relies on the enclosing scroll view.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the title fill the space the close button leaves and wrap there,
            // rather than push the button off the row.
            Text(
                text = show?.name.orEmpty(),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.button_close))
            }
        }
        cinema?.let { Text(text = it.name, style = MaterialTheme.typography.titleMedium) }
        showtime?.let {
            Text(text = DateUtils.formatDate(it.time, "EEEE d MMMM · HH:mm"))
        }
        // The line is always shown: adsMinutes is the string's format argument, 0 included.
        Text(text = stringResource(R.string.seance_ads_duration, adsMinutes))

        // When both lists are empty the row is skipped and leaves no blank space. Image tags come
        // before text tags in it.
        if (imageTags.isNotEmpty() || textTags.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A tag without a seance image passes a null model. The tag's title serves as the
                // image's content description.
                imageTags.forEach { tag ->
                    AsyncImage(
                        model = tag.imageSeance?.getAuto(),
                        contentDescription = tag.title,
                        modifier = Modifier.height(24.dp)
                    )
                }
                // These chips do nothing when tapped; they only show the tag's title.
                textTags.forEach { tag -> AssistChip(onClick = {}, label = { Text(tag.title) }) }
            }
        }

        // Accessibility lines in disabilityTags appear above the badges, and those in
        // bodyDisabilityTags below the tag explanations.
        disabilityTags.forEach { DisabilityLine(it) }

        badges.forEach { badge ->
            Text(text = badge.badgeTitle.orEmpty(), style = MaterialTheme.typography.titleSmall)
            // A null or blank description adds no line, whereas a null title still adds an empty
            // text.
            badge.badgeDescription?.takeIf { it.isNotBlank() }?.let { Text(text = it) }
        }

        // Only tags with a non-blank title or description are kept. Within each tag, each part is
        // shown only when it is not blank.
        enrichedTags.filter { !it.modalTitle.isNullOrBlank() || !it.modalDescription.isNullOrBlank() }.forEach { tag ->
            tag.modalTitle?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, style = MaterialTheme.typography.titleSmall)
            }
            tag.modalDescription?.takeIf { it.isNotBlank() }?.let { Text(text = it) }
        }

        bodyDisabilityTags.forEach { DisabilityLine(it) }

        Spacer(modifier = Modifier.height(8.dp))
        // Without a showtime the button is disabled, and its click would pass nothing to onBook.
        Button(
            onClick = { showtime?.let(onBook) },
            enabled = showtime != null,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.buy_tickets))
        }
    }
}

@Composable
private fun DisabilityLine(tag: DisabilityTag) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The content description is null, so accessibility services skip the icon and read only
        // the text beside it.
        Image(
            painter = painterResource(tag.icon.drawableRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Text(text = tag.description)
    }
}
