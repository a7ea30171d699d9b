package com.galvitia.cgp.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvitia.cgp.databinding.ToastCustomFailBinding

/**
 * The app's own "toast": a small dialog in the fail layout (title, message, a close button) that
 * closes itself after a few seconds.
 */
object ToastUtils {

    private const val DISPLAY_MILLIS = 3000L

    @JvmStatic
    fun showToastCustomizeLayoutFail(
        title: String,
        message: String,
        layoutInflater: LayoutInflater,
        context: Context,
        root: ViewGroup?
    ): AlertDialog {
        val binding = ToastCustomFailBinding.inflate(layoutInflater, root, false)
        binding.textviewToastTitleFail.text = title
        binding.textviewToastDescriptionFail.text = message
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.buttonCancelFail.setOnClickListener { dialog.dismiss() }
        dialog.show()
        binding.root.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, DISPLAY_MILLIS)
        return dialog
    }
}
