/*
 * Shows one device storage disclosure at a time in a text switcher and lets the user step between
 * them with the arrow buttons or the D-pad left and right keys. Each step moves the shared
 * disclosures model and the injected storage model's index together and sets slide animations by
 * direction. refreshContent then redraws the text, updates the arrows and moves focus back to the
 * top of the scroll view. Injection happens in onAttach; if it did not happen, onViewCreated
 * leaves the view unconfigured.
 */
package io.didomi.sdk

import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Fragment displaying the "detailed" view of device storage disclosures
 */
internal class DeviceStorageDisclosureDetailFragment : Fragment(), ScrollableContent {

    private var binding: DeviceStorageDisclosureDetailBinding? = null

    /**
     * Kept as one listener instance so the same object can be attached in onViewCreated and
     * cleared in onDestroyView.
     */
    private val keyListener = View.OnKeyListener { _, keyCode, event -> handleKeyEvent(keyCode, event) }

    @Inject
    lateinit var model: DeviceStorageDisclosureModel

    @Inject
    lateinit var disclosuresModel: DisclosuresModel

    override fun onAttach(context: Context) {
        // Injection runs before super so the lateinit models are set before later callbacks read
        // them; with no component they stay uninitialised.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeviceStorageDisclosureDetailBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding?.apply {
            scrollView.setOnKeyListener(null)
        }
        // Dropping the binding lets the views be released while the fragment instance lives on;
        // every handler null-checks it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without injection the models cannot be read, so the screen is left unconfigured rather
        // than failing on lateinit access.
        if (!::model.isInitialized) {
            return
        }

        binding?.apply {
            scrollView.setOnKeyListener(keyListener)

            buttonCtvDeviceStorageDisclosureDetailLeftArrow.apply {
                applyAccessibility(disclosuresModel.previousAccessibility)
                setOnClickListener { showPreviousDisclosure() }
            }

            buttonCtvDeviceStorageDisclosureDetailRightArrow.apply {
                applyAccessibility(disclosuresModel.nextAccessibility)
                setOnClickListener { showNextDisclosure() }
            }

            // The factory must be in place before the first setText, which refreshContent performs
            // below.
            textSwitcher.setFactory { createTextView() }

            title.text = disclosuresModel.getTitle()
        }

        refreshContent()
    }

    private fun createTextView(): View {
        return TextView(context).apply {
            setTextAppearance(R.style.DidomiTVTextLarge)
        }
    }

    /**
     * Focus is applied on the content of the UI so that the screen reader can read the content
     * of the UI and following taps move to elements of the UI
     */
    override fun focusContent() {
        binding?.scrollView?.let { scrollView ->
            scrollView.scrollTo(0, 0)

            // With a screen reader running, accessibility focus makes it read the content;
            // otherwise normal focus lets D-pad keys reach the key listener.
            if (scrollView.context.isTouchExplorationEnabled()) {
                scrollView.requestAccessibilityFocus()
            } else {
                scrollView.requestFocus()
            }
        }
    }

    private fun showNextDisclosure() {
        // Does nothing when disclosures is null; with 3 disclosures, moving forward is allowed
        // from index 0 or 1 but not from 2.
        this.disclosuresModel.disclosures?.size?.let { count ->
            if (this.disclosuresModel.currentIndex < count - 1) {
                this.disclosuresModel.moveToNext()
                // The storage model's index is kept in step with the disclosures model's index.
                this.model.currentIndex++

                binding?.textSwitcher?.apply {
                    setInAnimation(context, R.anim.didomi_text_enter_from_right_alpha)
                    setOutAnimation(context, R.anim.didomi_text_exit_to_left_alpha)
                }

                refreshContent()
            }
        }
    }

    private fun showPreviousDisclosure() {
        // At index 0 there is nothing earlier, so the press is ignored.
        if (this.disclosuresModel.currentIndex > 0) {
            this.disclosuresModel.moveToPrevious()
            this.model.currentIndex--
            binding?.textSwitcher?.apply {
                setInAnimation(context, R.anim.didomi_text_enter_from_left_alpha)
                setOutAnimation(context, R.anim.didomi_text_exit_to_right_alpha)
            }
            refreshContent()
        }
    }

    /**
     * Handle key events, e.g. when using the controller on larger devices
     */
    private fun handleKeyEvent(keyCode: Int, event: KeyEvent) = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_LEFT -> {
            // Only key up moves, so one press moves once; down and up are both consumed by
            // returning true.
            if (event.action == KeyEvent.ACTION_UP) {
                showPreviousDisclosure()
            }
            true
        }
        KeyEvent.KEYCODE_DPAD_RIGHT -> {
            if (event.action == KeyEvent.ACTION_UP) {
                showNextDisclosure()
            }
            true
        }
        else -> false
    }

    private fun updateArrowVisibility() {
        binding?.apply {
            val count = disclosuresModel.disclosures?.size ?: 0
            // With zero or one disclosure both arrows hide; with 3, index 0 shows only the right
            // arrow and index 2 only the left. INVISIBLE keeps the layout from shifting.
            if (count <= 1) {
                buttonCtvDeviceStorageDisclosureDetailLeftArrow.visibility = View.INVISIBLE
                buttonCtvDeviceStorageDisclosureDetailRightArrow.visibility = View.INVISIBLE
            } else {
                buttonCtvDeviceStorageDisclosureDetailLeftArrow.visibility =
                    if (disclosuresModel.currentIndex > 0) View.VISIBLE else View.INVISIBLE
                buttonCtvDeviceStorageDisclosureDetailRightArrow.visibility =
                    if (disclosuresModel.currentIndex >= count - 1) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Called after every index change and once when the view is created.
     */
    private fun refreshContent() {
        updateDisclosureText()
        updateArrowVisibility()
        focusContent()
    }

    private fun updateDisclosureText() {
        binding?.apply {
            textSwitcher.setText(this@DeviceStorageDisclosureDetailFragment.disclosuresModel.currentText)
        }
    }
}
