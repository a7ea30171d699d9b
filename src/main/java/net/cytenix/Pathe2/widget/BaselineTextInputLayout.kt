/*
 * Gives baseline alignment the inner edit text's top padding plus its own baseline, or the default
 * TextInputLayout baseline when there is no edit text.
 */
package net.cytenix.Pathe2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout

class BaselineTextInputLayout(context: Context, attrs: AttributeSet) :
    TextInputLayout(context, attrs) {
    override fun getBaseline(): Int {
        val editText: View? = this.editText
        return if (editText != null) {
            editText.paddingTop + editText.baseline
        }
        else super.getBaseline()
    }
}
