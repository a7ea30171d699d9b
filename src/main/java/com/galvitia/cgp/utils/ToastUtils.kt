package com.galvitia.cgp.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvitia.cgp.databinding.ToastCustomFailBinding
import com.galvitia.cgp.databinding.ToastCustomSuccessBinding
import android.app.Activity

/**
 * The app's own "toast": a small dialog in the fail layout (title, message, a close button) that
 * closes itself after a few seconds.
 */
object ToastUtils {

    private const val DISPLAY_MILLIS = 3000L

    @JvmStatic
    fun showToastCustomizeLayoutFail(
        title: String?,
        message: String?,
        layoutInflater: LayoutInflater,
        context: Context?,
        root: ViewGroup?
    ): AlertDialog {
        val binding = ToastCustomFailBinding.inflate(layoutInflater, root, false)
        binding.textviewToastTitleFail.text = title
        binding.textviewToastDescriptionFail.text = message
        return showTimed(binding.root, binding.buttonCancelFail, context)
    }

    /** The same small dialog in the success layout (a request accepted, a change saved). */
    @JvmStatic
    fun showToastCustomizeLayoutSuccess(
        title: String?,
        message: String?,
        layoutInflater: LayoutInflater,
        context: Context?,
        root: ViewGroup?
    ): AlertDialog {
        val binding = ToastCustomSuccessBinding.inflate(layoutInflater, root, false)
        binding.textviewToastTitleSuccess.text = title
        binding.textviewToastDescriptionSuccess.text = message
        return showTimed(binding.root, binding.imageviewCloseConnectionDialogSuccess, context)
    }

    /** Shows [root] in a dialog that [close] closes and that closes by itself after DISPLAY_MILLIS. */
    private fun showTimed(root: android.view.View, close: android.view.View, context: Context?): AlertDialog {
        val dialog = AlertDialog.Builder(context).setView(root).create()
        close.setOnClickListener { dialog.dismiss() }
        dialog.show()
        root.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, DISPLAY_MILLIS)
        return dialog
    }

    /** A dialog that stays until its one button closes it (no network, for instance). */
    @JvmStatic
    fun showAlertDialog(activity: Activity?, title: String, message: String, parent: ViewGroup?, buttonText: String): AlertDialog? {
        if (activity == null || activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
