/*
 * Builds MultiTypeAdapter from two GlassesInfos, binds both rows, and checks that each row shows
 * its label and its count prefixed by ×, with a divider on every row but the last.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.galvitia.cgp.data.model.db.tunnel.GlassesInfos
import net.cytenix.Pathe2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The options bought with a ticket (3D glasses), as the ticket detail lists them.
 */
@RunWith(RobolectricTestRunner::class)
class TicketOptionsAdapterTest {
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    @Test
    fun eachOptionShowsItsLabelAndCountAndOnlyTheLastHidesItsDivider() {
        // Built as BottomSheetTicketDetailFragment builds it, from the ticket's glasses.
        val adapter = MultiTypeAdapter(context, listOf(GlassesInfos("3D glasses", 2), GlassesInfos("Kids' 3D glasses", 1)))
        // One row for each option, so two rows.
        assertEquals(2, adapter.itemCount)

        // Each holder is created with the view type for its position, bound, and cast to
        // TicketDetailsViewHolder to reach its binding.
        val rows = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            (holder as TicketDetailsViewHolder).binding
        }
        assertEquals("3D glasses", rows[0].textViewOptionnameAdapteroptionticket.text.toString())
        // A count of 2 is shown as ×2 with no space.
        assertEquals("×2", rows[0].textViewOptionnumberAdapteroptionticket.text.toString())
        assertEquals(View.VISIBLE, rows[0].divider.visibility)
        assertEquals("×1", rows[1].textViewOptionnumberAdapteroptionticket.text.toString())
        // Only the last row, position 1 of 2, hides its divider.
        assertEquals(View.GONE, rows[1].divider.visibility)
    }
}
