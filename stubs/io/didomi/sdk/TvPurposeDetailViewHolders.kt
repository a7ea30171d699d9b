// Stand-ins for the consent SDK's rows of the TV purpose detail list (vendor SDK, not served by
// any registry): the purpose's title, a disclaimer, a section title and the consent or
// legitimate-interest switch, as PurposeDetailAdapter creates and binds them.
package io.didomi.sdk

import android.view.KeyEvent
import android.view.View

internal class TvPurposeDetailTitleViewHolder(private val binding: TvPurposeDetailTitleBinding) : BindingViewHolder(binding) {
    fun bind(title: ListItem2.Title) {
        binding.root.text = title.title
        binding.root.setAccessibilityInfo(text = title.title, isHeading = true)
    }
}

internal class DisclaimerViewHolder(private val binding: TvPurposeDetailDisclaimerBinding) : BindingViewHolder(binding) {
    fun bind(disclaimer: ListItem2.Disclaimer) {
        binding.text.text = disclaimer.label
    }
}

internal class SectionTitleViewHolder(private val binding: TvPurposeDetailSectionTitleBinding) : BindingViewHolder(binding) {
    fun bind(sectionTitle: ListItem2.SectionTitle) {
        binding.textCtvPurposeDetailSectionTitle.text = sectionTitle.text
        binding.textCtvPurposeDetailSectionTitle.setAccessibilityInfo(text = sectionTitle.text, isHeading = true)
    }
}

/** The consent (or legitimate-interest) switch: a click, or the right key, flips it. */
internal class StatusSwitchViewHolder(private val binding: TvPurposeDetailConsentBinding) : BindingViewHolder(binding) {
    private val switchBinding: TvSwitchItemBinding by lazy {
        binding.consentStub.layoutResource = R.layout.didomi_view_tv_item_switch
        TvSwitchItemBinding.bind(binding.consentStub.inflate())
    }

    fun bind(item: ListItem2.StatusSwitch, callback: PurposeDetailAdapter.Callback) {
        switchBinding.titleText.text = item.title
        switchBinding.textSwitchTvItemSubtitle.text = item.subtitle
        switchBinding.textSwitchTvItemSubtitle.visibility = if (item.subtitle.isBlank()) View.GONE else View.VISIBLE
        switchBinding.statusText.text = item.status
        itemView.applyAccessibility(item.accessibility)
        item.stateToAnnounce?.let {
            itemView.announceForAccessibility(it)
            item.stateToAnnounce = null
        }
        val toggle = {
            if (item.forConsent) callback.onSwitchChanged(!item.isChecked) else callback.onEssentialChanged(!item.isChecked)
        }
        itemView.setOnClickListener { toggle() }
        itemView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_UP) {
                toggle()
                true
            } else {
                false
            }
        }
    }
}
