/*
 * Builds a TV consent-preferences screen: a menu of tabs and action buttons next to one primary
 * container that holds either the purposes fragment or the vendors fragment. Focusing a tab swaps
 * in its fragment, and clicking it (or pressing DPAD right) moves focus into that content.
 * updateMenuState and setPrimaryContainerAccessible are called in pairs to decide which side is
 * focusable and visible to accessibility services. Every back stack change runs goBack, which
 * hides or reshows the primary container with 300 ms delays, and the back callback walks focus
 * from the content to the menu before leaving the screen. All of this depends on onCreate
 * injecting the models before any setup method runs.
 */
package io.didomi.sdk.preferences.ctv

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import io.didomi.sdk.ConsentActionListener
import io.didomi.sdk.ConsentViewModel
import io.didomi.sdk.isTouchExplorationEnabled
import io.didomi.sdk.DeviceStorageDisclosureModel
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiFragmentCtvPreferencesBinding
import io.didomi.sdk.FadeBackgroundFragment
import io.didomi.sdk.Log
import io.didomi.sdk.NavigationManager
import io.didomi.sdk.NoticeScreen
import io.didomi.sdk.PreferencesDialogListener
import io.didomi.sdk.R
import io.didomi.sdk.ScrollableContent
import io.didomi.sdk.TvPreferencesDialogBinding
import io.didomi.sdk.TvPreferencesDialogFragment
import io.didomi.sdk.TvPreferencesDialogFragment2
import io.didomi.sdk.UiProvider
import io.didomi.sdk.applyAccessibility
import io.didomi.sdk.setAccessibilityInfo
import javax.inject.Inject

@Suppress("TooManyFunctions")
internal class TVPreferencesDialogActivity : FadeBackgroundFragment(), PreferencesDialogListener,
    ConsentActionListener {

    /**
     * Supplies the purposes tab texts and the save, agree and disagree actions, and prepares the
     * purposes display.
     */
    @Inject
    lateinit var purposesModel: ConsentViewModel

    /**
     * isVendorsTabEnabled on this model gates every use of the vendor tab, so a disabled tab is
     * never shown, activated, focusable or enabled.
     */
    @Inject
    lateinit var vendorsModel: DeviceStorageDisclosureModel

    @Inject
    lateinit var uiProvider: UiProvider

    /**
     * Reached only when the back callback has not handled the press through any earlier branch.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    private lateinit var binding: TvPreferencesDialogBinding
    private lateinit var bindingMenu: DidomiFragmentCtvPreferencesBinding
    /**
     * Holds the last runnable that goBack posted, so the next back stack change can cancel it
     * first; otherwise a delayed hide from an earlier push could run after a pop has already
     * reshown the container.
     */
    private var pendingLayoutRunnable: Runnable? = null

    /**
     * Each of these three listeners only forwards the click to purposesModel.
     */
    private val saveListener = View.OnClickListener {
        purposesModel.onSaveChoices()
    }

    private val agreeListener = View.OnClickListener {
        purposesModel.onAgreeToAll()
    }

    private val disagreeListener = View.OnClickListener {
        purposesModel.onDisagreeToAll()
    }

    /**
     * Computed once; missing intent, extras or key gives null, so the flag is true only when the
     * extra equals NoticeScreen.Vendors.
     */
    private val openVendorsOnStart: Boolean by lazy {
        // API 33 has the typed getSerializable, while older levels use the untyped get; both
        // results are compared by equality.
        val subscreen = if (Build.VERSION.SDK_INT >= 33) {
            intent?.extras?.getSerializable("OPEN_SUBSCREEN", NoticeScreen::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.get("OPEN_SUBSCREEN")
        }
        subscreen == NoticeScreen.Vendors
    }

    /**
     * Handles back in a fixed order: pop a stacked fragment, then (with touch exploration) move
     * focus out of the content to the menu, then move focus from vendors content to the purposes
     * tab, and only then navigate back.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // More than one fragment means something sits above the tab fragment, so only that one
            // is popped.
            if (supportFragmentManager.fragments.size > 1) {
                supportFragmentManager.popBackStack()
                finishIfNoFragments()
                return
            }

            // A null current focus also passes this check, so with touch exploration on, back is
            // treated as leaving the content.
            if (currentFocus?.parent != binding.menu.root &&
                this@TVPreferencesDialogActivity.isTouchExplorationEnabled()
            ) {
                // Returns to the vendor tab when vendors are showing, and otherwise to the
                // purposes tab.
                supportFragmentManager.findFragmentByTag("io.didomi.dialog.VENDORS")?.let {
                    if (it.isVisible) {
                        onPrimaryAction()
                        return
                    }
                }
                showPurposesTab()
                return
            }

            supportFragmentManager.findFragmentByTag("io.didomi.dialog.VENDORS")?.let {
                if (it.isVisible) {
                    // Focusability has to be restored first, because
                    // updateMenuState(vendorTabIsActivated = true) sets it to false||!true =
                    // false; the focus that follows fires the tab's listener, which shows the
                    // purposes fragment.
                    bindingMenu.tabPurposeButton.isFocusable = true
                    bindingMenu.tabPurposeButton.isFocusableInTouchMode = true
                    bindingMenu.tabPurposeButton.requestFocus()
                    return
                }
            }

            navigationManager.navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TvPreferencesDialogBinding.inflate(layoutInflater)
        bindingMenu = DidomiFragmentCtvPreferencesBinding.bind(binding.root)

        // If the component is null the screen finishes before injection, so the lateinit models
        // stay unset; onDestroy checks for this.
        val localDidomiComponent = Didomi.getInstance().component

        if (localDidomiComponent == null) {
            Log.w("Didomi SDK is not correctly initialized, preferences cannot be displayed")
            finish()
            return
        }

        localDidomiComponent.inject(this)

        window.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(getColor(R.color.didomi_tv_background_a)), 0, 0, 0, 0)
        )
        setContentView(binding.root)
        background = binding.viewCtvPreferencesBackground
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        // Runs for pushes and pops alike.
        supportFragmentManager.addOnBackStackChangedListener { goBack() }

        // Runs in this order before the button setup below reads texts from the same model.
        purposesModel.apply {
            applyVendorsToRepository()
            onResetAllChoices()
            applyGlobalVendorConsents()
            applyPurposesToRepository()
        }

        setupPurposesButton()
        setupVendorsButton()
        setupAgreeButton()
        setupDisagreeButton()
        setupSaveButton()

        // Runs last because requesting focus on a tab fires the focus listener set up above, which
        // shows that tab's fragment.
        applyInitialFocus()
    }

    /**
     * The focus request may show the purposes fragment through the tab's listener; after that the
     * menu stays accessible and the content is hidden from accessibility.
     */
    override fun showPurposesTab() {
        bindingMenu.tabPurposeButton.requestFocus()
        updateMenuState(menuIsAccessible = true, purposeTabIsActivated = true)
        setPrimaryContainerAccessible(false)
    }

    /**
     * Same as showPurposesTab but for the vendor tab; when that tab is disabled nothing is
     * activated, because updateMenuState requires isVendorsTabEnabled.
     */
    override fun onPrimaryAction() {
        bindingMenu.tabVendorButton.requestFocus()
        updateMenuState(menuIsAccessible = true, vendorTabIsActivated = true)
        setPrimaryContainerAccessible(false)
    }

    /**
     * Both listener exits close the screen.
     */
    override fun onSecondaryAction() = finish()

    override fun onClose() = finish()

    // region Buttons
    private fun setupPurposesButton() {
        with(bindingMenu.tabPurposeButton) {
            applyAccessibility(purposesModel.purposesTabAccessibilityLabel)
            setOnClickListener { openPurposesTab() }
            // Pressing right on the tab opens it
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        performClick()
                    }
                    true
                } else {
                    false
                }
            }
            // The activated check stops the fragment from being shown again when focus comes back
            // to a tab that is already marked active.
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus && view?.isActivated != true) {
                    showPurposesFragment()
                }
            }
            text = purposesModel.purposesTabText
        }
    }

    private fun setupSaveButton() {
        with(bindingMenu.saveButton) {
            applyAccessibility(purposesModel.buildSaveDataProcessingItem())
            setOnClickListener(saveListener)
            text = purposesModel.saveButtonText
        }
    }

    private fun setupVendorsButton() {
        with(bindingMenu.tabVendorButton) {
            // A disabled vendor tab is made GONE and gets no listeners.
            if (vendorsModel.isVendorsTabEnabled) {
                applyAccessibility(vendorsModel.vendorsTabAccessibilityLabel)
                setOnClickListener { openVendorsTab() }
                // Pressing right on the tab opens it
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            performClick()
                        }
                        true
                    } else {
                        false
                    }
                }
                visibility = View.VISIBLE
                setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus && view?.isActivated != true) {
                        showVendorsFragment()
                    }
                }
                text = vendorsModel.vendorsTabText
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setupAgreeButton() {
        with(bindingMenu.agreeButton) {
            // The same check hides both agree and disagree, and the return leaves the whole setup
            // method.
            if (purposesModel.shouldHideAgreeDisagreeButtons()) {
                visibility = View.GONE
                return
            }

            setAccessibilityInfo(purposesModel.agreeButtonText, purposesModel.agreeButtonDescription)
            setOnClickListener(agreeListener)
            visibility = View.VISIBLE
            text = purposesModel.agreeButtonText
        }
    }

    private fun setupDisagreeButton() {
        with(bindingMenu.disagreeButton) {
            if (purposesModel.shouldHideAgreeDisagreeButtons()) {
                visibility = View.GONE
                return
            }

            setAccessibilityInfo(purposesModel.disagreeButtonText, purposesModel.disagreeButtonDescription)
            setOnClickListener(disagreeListener)
            visibility = View.VISIBLE
            text = purposesModel.disagreeButtonText
        }
    }
    // endregion

    private fun setMenuEnabled(isEnabled: Boolean) {
        // The vendor tab is enabled only if both the flag and the tab setting allow it.
        with(bindingMenu) {
            tabPurposeButton.isEnabled = isEnabled
            tabVendorButton.isEnabled = vendorsModel.isVendorsTabEnabled && isEnabled
            saveButton.isEnabled = isEnabled
            agreeButton.isEnabled = isEnabled
            disagreeButton.isEnabled = isEnabled
        }
    }

    /**
     * NO_HIDE_DESCENDANTS hides the whole content subtree from accessibility while the menu owns
     * focus; AUTO restores it.
     */
    private fun setPrimaryContainerAccessible(canFocus: Boolean) {
        binding.containerCtvPreferencesPrimary.importantForAccessibility = if (canFocus) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    /**
     * Example: openVendorsTab passes only vendorTabIsActivated = true, so the purpose tab becomes
     * unfocusable (false||!true), the vendor tab stays focusable (enabled && (false||!false)), and
     * every menu button becomes IMPORTANT_FOR_ACCESSIBILITY_NO.
     */
    private fun updateMenuState(
        menuIsAccessible: Boolean = false,
        purposeTabIsActivated: Boolean = false,
        vendorTabIsActivated: Boolean = false
    ) {
        val importantForAccessibility = if (menuIsAccessible) {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        with(bindingMenu) {
            tabPurposeButton.isActivated = purposeTabIsActivated
            tabPurposeButton.isFocusable = menuIsAccessible || !vendorTabIsActivated
            tabPurposeButton.isFocusableInTouchMode = menuIsAccessible || !vendorTabIsActivated
            tabVendorButton.isActivated = vendorsModel.isVendorsTabEnabled && vendorTabIsActivated
            tabVendorButton.isFocusable = vendorsModel.isVendorsTabEnabled && (menuIsAccessible || !purposeTabIsActivated)
            tabVendorButton.isFocusableInTouchMode = vendorsModel.isVendorsTabEnabled && (menuIsAccessible || !purposeTabIsActivated)
            tabPurposeButton.importantForAccessibility = importantForAccessibility
            tabVendorButton.importantForAccessibility = if (vendorsModel.isVendorsTabEnabled) importantForAccessibility else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            saveButton.importantForAccessibility = importantForAccessibility
            agreeButton.importantForAccessibility = importantForAccessibility
            disagreeButton.importantForAccessibility = importantForAccessibility
            binding.menu.root.importantForAccessibility = importantForAccessibility
        }
    }

    // region Navigation methods
    private fun focusTopFragment() {
        // The last fragment in the manager's list is treated as the top one; with no fragments
        // nothing happens.
        val topFragment = supportFragmentManager.fragments.lastOrNull() ?: return

        if (topFragment is ScrollableContent) {
            topFragment.focusContent()
        } else {
            val topFragmentView = topFragment.view as ViewGroup
            // FOCUS_BEFORE_DESCENDANTS lets the fragment's root take the requested focus before
            // any child.
            topFragmentView.descendantFocusability =
                ViewGroup.FOCUS_BEFORE_DESCENDANTS
            topFragmentView.requestFocus()
        }
    }

    private fun finishIfNoFragments() {
        if (supportFragmentManager.fragments.isEmpty()) {
            finish()
        }
    }

    private fun openPurposesTab() {
        // Defaults leave the menu out of accessibility, while the content becomes accessible and
        // receives focus; if the tag is not found, only the menu state changes.
        updateMenuState(purposeTabIsActivated = true)
        setPrimaryContainerAccessible(true)
        bindingMenu.tabPurposeButton.clearFocus()
        (supportFragmentManager.findFragmentByTag("TVPurposesFragment") as? TvPreferencesDialogFragment2)
            ?.focusContent()
    }

    private fun openVendorsTab() {
        if (vendorsModel.isVendorsTabEnabled) {
            updateMenuState(vendorTabIsActivated = true)
            setPrimaryContainerAccessible(true)
            bindingMenu.tabVendorButton.clearFocus()
            (supportFragmentManager.findFragmentByTag("io.didomi.dialog.VENDORS") as? TvPreferencesDialogFragment)
                ?.focusContent()
        }
    }

    private fun shouldOpenVendors() = openVendorsOnStart

    // endregion

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that focus changes during teardown cannot start fragment transactions.
        bindingMenu.tabPurposeButton.onFocusChangeListener = null
        bindingMenu.tabVendorButton.onFocusChangeListener = null
        // Guards the case where onCreate finished early without injection.
        if (::uiProvider.isInitialized) {
            uiProvider.release()
        }
    }

    override fun onStart() {
        super.onStart()

        val window = window
        val attributes = window.attributes
        // Asks for full-screen width and height on the window's layout attributes.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun goBack() {
        // Cancels the delayed step from an earlier back stack change before scheduling a new one.
        pendingLayoutRunnable?.let { binding.root.removeCallbacks(it) }
        // With a fragment stacked on top, the menu is disabled at once and the primary container
        // is hidden after 300 ms; otherwise the container reappears at once and the menu is
        // enabled again after 300 ms.
        if (supportFragmentManager.fragments.size > 1) {
            setMenuEnabled(false)
            fadeIn()
            binding.root.postDelayed(
                Runnable {
                    binding.containerCtvPreferencesPrimary.visibility = View.GONE
                }.also { pendingLayoutRunnable = it },
                300L
            )
        } else {
            binding.root.postDelayed(
                Runnable {
                    setMenuEnabled(true)
                }.also { pendingLayoutRunnable = it },
                300L
            )
            binding.containerCtvPreferencesPrimary.visibility = View.VISIBLE
            fadeOut()
        }

        // Posted so focus moves only after this back stack callback has returned.
        binding.root.post {
            focusTopFragment()
        }
    }

    private fun applyInitialFocus() {
        // With touch exploration on, the fragment is shown directly instead of through a focus
        // request, and only the menu stays accessible.
        if (this.isTouchExplorationEnabled()) {
            // A Vendors subscreen request falls back to purposes when the vendor tab is disabled.
            if (shouldOpenVendors() && vendorsModel.isVendorsTabEnabled) {
                showVendorsFragment()
                updateMenuState(menuIsAccessible = true, vendorTabIsActivated = true)
            } else {
                showPurposesFragment()
                updateMenuState(menuIsAccessible = true, purposeTabIsActivated = true)
            }
            setPrimaryContainerAccessible(false)
            return
        }

        if (shouldOpenVendors() && vendorsModel.isVendorsTabEnabled) {
            onPrimaryAction()
        } else {
            showPurposesTab()
        }
    }

    private fun showPurposesFragment() {
        // Skips fragment transactions once the activity is finishing.
        if (isFinishing) {
            return
        }
        // Menu state is reset even when the fragment is already visible and nothing else changes.
        updateMenuState(menuIsAccessible = true, purposeTabIsActivated = true)
        setPrimaryContainerAccessible(false)

        val purposesFragment = supportFragmentManager.findFragmentByTag("TVPurposesFragment")
        if (purposesFragment != null && purposesFragment.isVisible) {
            return
        }
        // Model preparation runs before the asynchronous commit; replace swaps out the vendors
        // fragment in the same container.
        purposesModel.preparePurposesDisplay()
        supportFragmentManager.commit {
            replace(
                R.id.container_ctv_preferences_primary,
                TvPreferencesDialogFragment2(),
                "TVPurposesFragment"
            )
        }
    }

    private fun showVendorsFragment() {
        // Like showPurposesFragment, but it also returns early when the vendor tab is disabled.
        if (!vendorsModel.isVendorsTabEnabled || isFinishing) {
            return
        }
        updateMenuState(menuIsAccessible = true, vendorTabIsActivated = true)
        setPrimaryContainerAccessible(false)

        val vendorsFragment = supportFragmentManager.findFragmentByTag("io.didomi.dialog.VENDORS")
        if (vendorsFragment != null && vendorsFragment.isVisible) {
            return
        }
        vendorsModel.prepareVendorsDisplay()
        supportFragmentManager.commit {
            replace(
                R.id.container_ctv_preferences_primary,
                TvPreferencesDialogFragment(),
                "io.didomi.dialog.VENDORS"
            )
        }
    }
}
