/*
 * Builds a pager with no attributes and reads two private fields through reflection, checking that
 * the pager's scroller is the one ViewPager uses.
 */
package net.cytenix.Pathe2.util

import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pager puts its own scroller into ViewPager when it is made.
 */
@RunWith(RobolectricTestRunner::class)
class AutoScrollViewPagerTest {

    @Test
    fun aNewPagerScrollsWithItsOwnScroller() {
        val pager = AutoScrollViewPager(ApplicationProvider.getApplicationContext(), null)

        val own = AutoScrollViewPager::class.java.getDeclaredField("scroller").apply { isAccessible = true }[pager]
        val used = ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }[pager]
        assertNotNull(own)
        // Both fields hold the same object, so ViewPager's page scrolls run on the pager's
        // scroller.
        assertSame(own, used)
    }
}
