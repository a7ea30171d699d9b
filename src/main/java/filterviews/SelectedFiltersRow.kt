package filterviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galvitia.cgp.data.model.message.Filter

/**
 * The active filters of a showtimes list as a row of chips; a tap on a chip asks to remove its
 * filter ([onRemove]). Nothing shows without filters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectedFiltersRow(filters: List<Filter>, onRemove: (Filter) -> Unit) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        items(filters) { filter ->
            InputChip(
                selected = true,
                onClick = { onRemove(filter) },
                label = { Text(filter.label) },
                trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) }
            )
        }
    }
}
