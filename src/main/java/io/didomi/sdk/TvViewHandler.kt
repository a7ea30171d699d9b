/*
 * Shows a single consent switch row for a TV vendor screen. bindViews inflates the stub, fills the
 * row's title, status label and accessibility, and wires click and key handling. A click flips the
 * model toggle and refreshes the label. Focus goes to the row unless touch exploration is on.
 */
package io.didomi.sdk

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import io.didomi.sdk.view.mobile.DidomiToggle

internal class TvViewHandler : TvVendorDataFragment() {

    override fun requestInitialFocus() {
        binding?.let {
            // Don't request focus when touch exploration is active
            if (it.root.context.isTouchExplorationEnabled()) {
                it.root.resetAccessibilityInfo()
            } else {
                switchBinding?.root?.requestFocus()
            }
        }
    }

    companion object

    /**
     * This runs from inflate's listener, so switchBinding is set before bindViews reads it right
     * after inflate returns.
     */
    private fun onViewStubInflated(stub: ViewStub, inflated: View) {
        switchBinding = TvSwitchItemBinding.bind(inflated)
    }

    private fun onToggleClicked(binding: TvSwitchItemBinding, view: View) {
        // Any state other than ENABLED reads as false, so the value passed to updateToggle is true
        // unless the toggle was ENABLED.
        val currentState = model.toggle.state == DidomiToggle.State.ENABLED
        val newState = currentState.not()
        model.updateToggle(newState)
        binding.statusText.text = model.toggleLabel(newState)
        binding.root.applyAccessibility(model.accessibility)
    }

    override val legalType: TVDataProcessingLegalType
        get() = TVDataProcessingLegalType.CONSENT

    override fun bindViews() {
        // LI switch button
        binding?.stub?.run {
            setOnInflateListener { stub, inflated ->
                onViewStubInflated(stub, inflated)
            }
            layoutResource = R.layout.didomi_view_tv_item_switch
            inflate()
        }

        switchBinding?.let { binding ->
            binding.titleText.text = model.consentTitle
            binding.statusText.text = model.toggleLabel(state = model.toggle.state == DidomiToggle.State.ENABLED)
            binding.textSwitchTvItemSubtitle.visibility = View.GONE
            binding.root.applyAccessibility(model.accessibility)

            binding.root.setOnClickListener {
                onToggleClicked(binding, it)
            }
            // Left and right DPAD keys are consumed
            binding.root.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    // Returning true consumes left and right presses so they do not move focus
                    // sideways off the row; other keys keep their default handling.
                    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> true
                    else -> false
                }
            }
            binding.root.setupFocusable()
        }
    }

    override fun updateTitle() {
        binding?.purposesText?.text = model.description
    }

    override fun updateSubtitle() {
        binding?.subtitleText?.text = model.status.uppercase(model.locale)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If the SDK component is null, nothing is injected.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }
}
