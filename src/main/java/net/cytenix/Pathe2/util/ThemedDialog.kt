package net.cytenix.Pathe2.util

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The sheet of the line's bottom dialogs, drawn in the theme their fragment gives.
 */
class ThemedDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
