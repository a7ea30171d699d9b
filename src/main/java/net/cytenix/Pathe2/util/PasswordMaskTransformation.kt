/*
 * Shows the field's text through a view in which every character reads as a bullet, while the
 * length follows the real text, so the cursor and selection positions still line up.
 */
package net.cytenix.Pathe2.util

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides every character of a password field, the last one typed as well.
 */
class PasswordMaskTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence = Mask(source)

    private class Mask(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        // Every index gives the same bullet, so no character of the source is ever read.
        override fun get(index: Int): Char = '•'

        // A sub-range is masked again, so taking part of the text also gives only bullets.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            Mask(source.subSequence(startIndex, endIndex))

        override fun toString(): String = "•".repeat(length)
    }
}
