package com.galvitia.cgp.utils

import android.util.Log

/** Tagged lines to the Android log: debug, info and error. */
class BrcLog {
    companion object {
        @JvmStatic
        fun d(tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun i(tag: String, message: String) {
            Log.i(tag, message)
        }

        @JvmStatic
        fun e(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
