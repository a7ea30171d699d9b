/*
 * Gives bottom-sheet dialogs one shared setup, driven by a single fullscreen flag taken from
 * sheetConfig. The flag picks the dialog theme in getTheme. In onStart it decides whether the
 * sheet view is stretched to fill its parent, and in onViewCreated whether a top margin is added.
 * Every sheet is also tinted from sheetConfig and opened expanded and not hideable.
 */
package io.didomi.sdk

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract val sheetConfig: ButtonStyles

    /**
     * Lazy, so sheetConfig is read once, by whichever of getTheme, onStart or onViewCreated runs
     * first; subclasses must have sheetConfig usable by then.
     */
    open val fullscreen: Boolean by lazy {
        sheetConfig.shouldShowBranding()
    }

    override fun getTheme(): Int {
        return if (fullscreen) {
            R.style.Didomi_Theme_BottomSheetDialog_Fullscreen
        } else {
            R.style.Didomi_Theme_BottomSheetDialog
        }
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is missing or has no sheet view, none of the styling or behaviour below is
        // applied.
        val layout = dialog?.findViewById<View>(net.cytenix.Pathe2.R.id.design_bottom_sheet) ?: return
        val themeProvider = sheetConfig
        ViewCompat.setBackgroundTintList(layout, ColorStateList.valueOf(themeProvider.primaryButtonTextColor))
        if (fullscreen) {
            val sheetLayoutParams = layout.layoutParams as CoordinatorLayout.LayoutParams
            sheetLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheetLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        BottomSheetBehavior.from(layout).apply {
            // Expanded and not hideable, so the sheet cannot be collapsed away by dragging.
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            peekHeight = 5000
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fullscreen sheets skip the top margin so they can reach the top edge.
        if (fullscreen) {
            return
        }
        view.applyMargins(0, R.dimen.didomi_bottom_sheet_top_margin, 0, 0)
    }
}
