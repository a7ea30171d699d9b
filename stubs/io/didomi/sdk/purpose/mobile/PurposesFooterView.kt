// Stand-in for io.didomi.sdk.purpose.mobile.PurposesFooterView, the footer of the consent SDK's
// mobile preferences sheets (vendor SDK, not served by any registry): agree-to-all,
// disagree-to-all and save buttons, the note shown while nothing can be saved, and the logo.
package io.didomi.sdk.purpose.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.didomi.sdk.ButtonStyles
import io.didomi.sdk.Didomi
import io.didomi.sdk.PurposesFooterBinding
import javax.inject.Inject

internal class PurposesFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var themeProvider: ButtonStyles

    private val binding = PurposesFooterBinding.inflate(LayoutInflater.from(context), this, true)

    val saveButton: Button? get() = binding.saveButton
    val agreeToAllButton: Button? get() = binding.agreeButton
    val disagreeToAllButton: Button? get() = binding.disagreeButton
    val logoImage: ImageView? get() = binding.logo
    private val descriptionText: TextView get() = binding.saveDescription

    init {
        if (!isInEditMode && Didomi.getInstance().isReady) {
            Didomi.getInstance().component?.inject(this)
        }
    }

    fun setDescriptionText(text: CharSequence?) {
        descriptionText.text = text
    }

    /**
     * The footer of the purposes list: agree and disagree to all, save, and whether the buttons
     * can be pressed.
     */
    fun setMode(showAgreeToAll: Boolean, showSave: Boolean, showDisagreeToAll: Boolean, buttonsEnabled: Boolean) {
        binding.agreeButton.visibility = if (showAgreeToAll) View.VISIBLE else View.GONE
        binding.disagreeButton.visibility = if (showDisagreeToAll) View.VISIBLE else View.GONE
        binding.saveButton.visibility = if (showSave) View.VISIBLE else View.GONE
        listOf(binding.agreeButton, binding.disagreeButton, binding.saveButton).forEach {
            it.isEnabled = buttonsEnabled
            it.alpha = if (buttonsEnabled) 1f else DISABLED_ALPHA
        }
        descriptionText.visibility = if (!buttonsEnabled && !descriptionText.text.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /** The footer of a detail sheet: the note, the save button and the agree/disagree buttons. */
    fun configure(showDescription: Boolean, showSaveButton: Boolean, showBulkButtons: Boolean) {
        descriptionText.visibility = if (showDescription) View.VISIBLE else View.GONE
        binding.saveButton.visibility = if (showSaveButton) View.VISIBLE else View.GONE
        binding.agreeButton.visibility = if (showBulkButtons) View.VISIBLE else View.GONE
        binding.disagreeButton.visibility = if (showBulkButtons) View.VISIBLE else View.GONE
    }

    /** Save shown, the note hidden. */
    fun showSaveButton() {
        binding.saveButton.visibility = View.VISIBLE
        descriptionText.visibility = View.GONE
    }

    /** The note shown in place of the save button. */
    fun hideSaveButton() {
        binding.saveButton.visibility = View.GONE
        descriptionText.visibility = View.VISIBLE
    }

    fun enableSaveButton() {
        showSaveButton()
        binding.saveButton.isEnabled = true
        binding.saveButton.alpha = 1f
    }

    fun disableSaveButton() {
        binding.saveButton.visibility = View.VISIBLE
        binding.saveButton.isEnabled = false
        binding.saveButton.alpha = DISABLED_ALPHA
        descriptionText.visibility = View.VISIBLE
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
