/*
 * A TV fragment for the legitimate interest (LEGINT) side of a vendor's data processing. bindViews
 * inflates a switch row into the stub and wires its click to flip the model's legIntState. Title,
 * subtitle and focus come from the model, and the model is injected in onAttach before the base
 * class attaches.
 */
package io.didomi.sdk

import android.content.Context
import android.view.KeyEvent
import android.view.View
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import io.didomi.sdk.view.mobile.DidomiToggle

internal class TvKeyHandler : TvVendorDataFragment() {

    override val legalType: TVDataProcessingLegalType
        get() = TVDataProcessingLegalType.LEGINT

    override fun bindViews() {
        // A ViewStub can be inflated only once, so this expects the stub not yet inflated.
        binding?.stub?.apply {
            // The listener runs inside inflate(), so switchBinding is already set when the block
            // below runs.
            setOnInflateListener { _, inflatedView ->
                switchBinding = TvSwitchItemBinding.bind(inflatedView)
            }
            setLayoutResource(R.layout.didomi_view_tv_item_switch)
            inflate()
        }
        switchBinding?.apply {
            titleText.text = model.legIntSwitchTitle()
            statusText.text = model.switchStatusText(model.legIntState.value == DidomiToggle.State.ENABLED)
            with(textSwitchTvItemSubtitle) {
                // The subtitle line is hidden on this switch.
                visibility = View.GONE
            }
            with(root) {
                applyAccessibility(model.legIntAccessibilityInfo())
                // Text and accessibility are set from the requested value, not from the state read
                // back. For example, ENABLED gives current true, so updateLegIntConsent(false) is
                // called and the status text shows the disabled state.
                setOnClickListener {
                    val currentStatus = model.legIntState.value == DidomiToggle.State.ENABLED
                    model.updateLegIntConsent(!currentStatus)
                    statusText.text = model.switchStatusText(!currentStatus)
                    root.applyAccessibility(model.legIntAccessibilityInfo())
                }
                // Left and right keys are consumed so that focus stays on the switch
                setOnKeyListener { _, keyCode, _ ->
                    keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                }
            }
            root.setupFocusable()
        }
    }

    override fun updateTitle() {
        with(binding) {
            this?.purposesText?.text = model.legIntTitle()
        }
    }

    override fun updateSubtitle() {
        with(binding) {
            // The subtitle is uppercased with the model's locale, so case mapping follows that
            // language.
            this?.subtitleText?.text = model.legIntSubtitle().uppercase(model.locale)
        }
    }

    override fun requestInitialFocus() {
        with(binding) {
            if (this == null) return
            // When touch exploration is on, focus is not forced onto the switch, and only the
            // root's accessibility info is reset.
            if (root.context.isTouchExplorationEnabled()) {
                root.resetAccessibilityInfo()
            } else {
                switchBinding?.root?.requestFocus()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members exist for the base class. If
        // component is null, nothing is injected.
        Didomi.getInstance().component?.inject(this)
        super.onAttach(context)
    }

    companion object
}
