/*
 * A header that shows either a title text or a logo image from an inflated binding. showLogo first
 * sets the title and hides the image, then asks a LogoProvider to load a logo tied to a lifecycle.
 * The provider's callbacks either replace the text with a bitmap or drawable, or make the text
 * visible when there is no logo. showTitle shows text only, and adjustTitlePadding adds horizontal
 * padding unless the helper says to skip it. Each public method does nothing when injection did
 * not set themeProvider, as happens in edit mode.
 */
package io.didomi.sdk.view.mobile

import javax.inject.Inject
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import io.didomi.sdk.Didomi
import io.didomi.sdk.HeaderBinding
import io.didomi.sdk.LogoProvider
import io.didomi.sdk.R
import io.didomi.sdk.ResourcesHelper
import io.didomi.sdk.ButtonStyles
import io.didomi.sdk.applyTheme

internal class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: HeaderBinding

    init {
        binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true)

        if (!isInEditMode) {
            Didomi.getInstance().component?.inject(this)
        }
    }

    /**
     * Both fields are filled by the component in init. adjustTitlePadding checks only
     * themeProvider before using resourcesHelper.
     */
    @Inject
    lateinit var themeProvider: ButtonStyles
    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    fun showLogo(
        logoProvider: LogoProvider,
        lifecycleOwner: LifecycleOwner,
        title: String,
        accessibilityTitle: String? = null
    ) {
        if (!this::themeProvider.isInitialized) {
            return
        }

        binding.textHeaderTitle.run {
            // Display the title provided and hide logo
            text = title
            // The hint holds the accessibility title only when both strings are non-blank. A blank
            // title clears the hint even if an accessibility title is given.
            hint = if (title.isBlank() || accessibilityTitle.isNullOrBlank()) null else accessibilityTitle
            applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
        }
        // The text's visibility is not set here, so text hidden by an earlier logo stays hidden
        // until a callback decides.
        binding.imageHeaderLogo.visibility = View.GONE

        // The method references are bound to this view, so whatever the load returns updates this
        // header.
        logoProvider.loadLogo(
            lifecycleOwner,
            onBitmap = ::onBitmapLogo,
            onResource = ::onResourceLogo,
            onNoLogo = ::onLogoAbsent
        )
    }

    fun showTitle(
        title: String,
        accessibilityTitle: String? = null,
        titleGravity: Int = Gravity.CENTER
    ) {
        if (!this::themeProvider.isInitialized) {
            return
        }

        // Display the title provided and hide logo
        binding.imageHeaderLogo.visibility = View.GONE
        binding.textHeaderTitle.run {
            text = title
            hint = if (title.isBlank() || accessibilityTitle.isNullOrBlank()) null else accessibilityTitle
            applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            // adjustTitlePadding later reads this gravity to choose between padding on both sides
            // and padding on the end only.
            gravity = titleGravity
            visibility = VISIBLE
        }
    }

    /**
     * A bitmap result hides the text and shows the image. The resource path below differs only in
     * how the image is set.
     */
    private fun onBitmapLogo(bitmap: Bitmap) {
        binding.textHeaderTitle.visibility = View.GONE

        binding.imageHeaderLogo.run {
            setImageBitmap(bitmap)

            visibility = View.VISIBLE
        }
    }

    /**
     * A drawable resource result hides the text and shows the image.
     */
    private fun onResourceLogo(@DrawableRes logoResId: Int) {
        binding.textHeaderTitle.visibility = View.GONE

        binding.imageHeaderLogo.run {
            setImageResource(logoResId)

            visibility = View.VISIBLE
        }
    }

    fun adjustTitlePadding() {
        if (!this::themeProvider.isInitialized) {
            return
        }

        // When skipped, the existing padding is left as it is.
        if (resourcesHelper.isTitlePaddingSkipped()) {
            return
        }

        val padding = resources.getDimensionPixelOffset(R.dimen.didomi_title_horizontal_padding_with_cross)
        // The check is for exact equality, so Gravity.START or CENTER_VERTICAL, or CENTER combined
        // with any other flag, gets padding on the end only.
        if (binding.textHeaderTitle.gravity == Gravity.CENTER) {
            // Title is centered, adjust padding on both sides
            setPadding(padding, paddingTop, padding, paddingBottom)
        } else {
            // Title is not centered. Only add padding on the end side.
            setPadding(paddingStart, paddingTop, padding, paddingBottom)
        }
    }

    /**
     * With no logo the text becomes visible again, keeping the title set by showLogo.
     */
    private fun onLogoAbsent() {
        binding.textHeaderTitle.run {
            visibility = View.VISIBLE
        }
    }
}
