/*
 * Inflates the line's layouts without a parent and hands each view to DataBinderMapperImpl with
 * its layout id, then checks the binding's view fields against the tree. Two tests also run a
 * fragment's _ViewBinding on the same view and expect the fragment's field to hold the very view
 * the data binding holds. The last test retags the root for another layout and expects a refusal.
 */
package net.cytenix.Pathe2

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import bindings.FragmentAccountHomeBindingImpl
import bindings.FragmentOnboardingBindingImpl
import bindings.ItemDayBindingImpl
import net.cytenix.Pathe2.account.AccountHomeFragment
import net.cytenix.Pathe2.account.AccountHomeFragment_ViewBinding
import net.cytenix.Pathe2.onboarding.OnboardingDialogFragment
import net.cytenix.Pathe2.onboarding.OnboardingDialogFragment_ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The line's data-binding mapper turns an inflated layout into its binding by the tag on its root.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val mapper = DataBinderMapperImpl()

    @Test
    fun aTaggedLayoutGetsItsBindingWithItsViews() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val view = LayoutInflater.from(context).inflate(R.layout.item_day, null)

        // The binding component argument is null here. The cast fails the test if a different
        // binding class comes back.
        val binding = mapper.getDataBinder(null, view, R.layout.item_day) as ItemDayBindingImpl

        // The binding's field is the same object the tree holds, not a copy.
        assertSame(view.findViewById(R.id.date), binding.date)
        assertEquals(R.layout.item_day, mapper.getLayoutId("layout/item_day_0"))
        // An unknown tag name maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        // A layout id the mapper has no entry for gives null, even for a view it could bind.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
    }

    @Test
    fun theOnboardingDialogBindsThePagerItsLayoutNames() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_onboarding, null)
        val binding = mapper.getDataBinder(null, view, R.layout.fragment_onboarding) as FragmentOnboardingBindingImpl
        val dialog = OnboardingDialogFragment()

        // The object is only constructed: its constructor writes the bound views into the dialog's
        // fields.
        OnboardingDialogFragment_ViewBinding(dialog, view)

        assertSame(binding.slidesPager, dialog.slidesPager)
    }

    @Test
    fun theAccountHomeBindsTheDescriptionTextItsFieldNames() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_account_home, null)
        val binding = mapper.getDataBinder(null, view, R.layout.fragment_account_home) as FragmentAccountHomeBindingImpl
        val fragment = AccountHomeFragment()

        AccountHomeFragment_ViewBinding(fragment, view)

        assertSame(binding.descriptionText, fragment.descriptionTextView)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aViewTaggedForAnotherLayoutIsRefused() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val view = LayoutInflater.from(context).inflate(R.layout.item_day, null)
        // The root's tag now names item_title, so asking to bind it as item_day is a mismatch.
        view.tag = "layout/item_title_0"

        mapper.getDataBinder(null, view, R.layout.item_day)
    }
}
