/*
 * Binds TagFilterAdapter and VersionFilterAdapter rows through a generic bindAt extension, taps
 * their chips and records what each listener receives. A chip for a tag or version that is not
 * available is expected to be faded and not clickable, and a tap on it must add nothing to the
 * record. An available chip reports a single change per tap sequence checked here.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.listener.FilterTagListener
import app.ui.listener.VersionFilterListener
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.data.model.message.TagSerializable
import androidx.test.core.app.ApplicationProvider
import net.cytenix.Pathe2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chips of the showtime filter: which chips are offered, how a tap is reported.
 */
@RunWith(RobolectricTestRunner::class)
class FilterChipsAdapterTest {
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    /**
     * Works for any adapter type: creates the holder with the view type for that position, binds
     * it, and returns it typed as that adapter's holder.
     */
    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.bindAt(position: Int): VH {
        val holder = onCreateViewHolder(FrameLayout(context), getItemViewType(position))
        onBindViewHolder(holder, position)
        return holder
    }

    /**
     * TagSerializable is built with its no-argument constructor and then filled through its tag
     * and title properties.
     */
    private fun serializable(tag: String, title: String) = TagSerializable().apply { this.tag = tag; this.title = title }

    @Test
    fun tagChipIsOfferedWhenAShowtimeTagMatchesIgnoringCaseAndAccents() {
        val reported = mutableListOf<Pair<String, Boolean>>()
        val listener = object : FilterTagListener {
            override fun onSelectFilterTag(tag: TagSerializable, selected: Boolean) {
                reported += tag.tag to selected
            }
        }
        val allTags = listOf(serializable("Comédie", "Comédie"), serializable("imax", "IMAX"))
        // The showtime tag is written with a leading space, in lower case and without the accent,
        // while the filter tag is Comédie. The chip must still be offered, so the match has to
        // tolerate all three differences.
        val adapter = TagFilterAdapter(context, arrayListOf(Tag(tag = " comedie")), allTags, arrayListOf(), listener)

        val offered = adapter.bindAt(0) as FilterTagViewHolder
        offered.binding.constraintLayoutWhitebackgroundFilterseance.performClick()
        // The report carries the filter's own tag spelling, Comédie, not the showtime's, with
        // selected true.
        assertEquals(listOf("Comédie" to true), reported)

        // No showtime has the IMAX tag: its chip is faded and a tap reports nothing.
        val notOffered = adapter.bindAt(1) as FilterTagViewHolder
        val chip = notOffered.binding.constraintLayoutWhitebackgroundFilterseance
        // Faded to 0.4 alpha and not clickable; performClick still runs, and the size check below
        // shows that no second report was added.
        assertEquals(0.4f, chip.alpha, 0f)
        assertFalse(chip.isClickable)
        chip.performClick()
        assertEquals(1, reported.size)
    }

    @Test
    fun versionChipReportsOneChangeAndUnavailableVersionsAreFaded() {
        val reported = mutableListOf<Pair<String, Boolean>>()
        val listener = object : VersionFilterListener {
            override fun onClick(selected: Boolean, holder: RecyclerView.ViewHolder, version: Version) {
                reported += version.id to selected
            }

            override fun onSelectFilterVersion(id: String, title: String, selected: Boolean) {}
        }
        val versions = listOf(Version(id = "vf", title = "vf"), Version(id = "vo", title = "vost"), Version(id = "3d", title = "3d"))
        // Row 0 shows the display name VF from the first list and reports the id vf from the
        // versions list, while vo starts among the chosen ids.
        val adapter = VersionFilterAdapter(context, arrayListOf("VF", "VO"), versions, arrayListOf("vo"), listener)

        val unchecked = adapter.bindAt(0) as VersionFilterViewHolder
        assertEquals("VF", unchecked.binding.textViewVersionFilterseance.text.toString())
        unchecked.binding.linearLayoutVersionFilter.performClick()
        // Two taps on a version that is not chosen give one report, selected true, so a second tap
        // does not report it turning off.
        unchecked.binding.linearLayoutVersionFilter.performClick()
        assertEquals(listOf("vf" to true), reported)

        // A chosen version can only be turned off, and its first tap does it.
        val checked = adapter.bindAt(1) as VersionFilterViewHolder
        // Two taps on the chosen version also give just one report, selected false.
        checked.binding.linearLayoutVersionFilter.performClick()
        checked.binding.linearLayoutVersionFilter.performClick()
        assertEquals(listOf("vf" to true, "vo" to false), reported)

        val unavailable = adapter.bindAt(2) as VersionFilterViewHolder
        // The third version is faded to 0.3 alpha and is not clickable, yet its text stays
        // visible.
        assertEquals(0.3f, unavailable.binding.linearLayoutVersionFilter.alpha, 0f)
        assertFalse(unavailable.binding.linearLayoutVersionFilter.isClickable)
        assertEquals(View.VISIBLE, unavailable.binding.textViewVersionFilterseance.visibility)
    }
}
