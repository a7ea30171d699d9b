// Stand-in for com.google.android.gms.tagmanager.TagManager (play-services-tagmanager, not served
// here): one tag manager per process whose data layer keeps the pushed maps, in order.
package com.google.android.gms.tagmanager

import android.content.Context

class TagManager private constructor() {

    val dataLayer = DataLayer()

    companion object {
        private val instance = TagManager()

        @JvmStatic
        fun getInstance(context: Context): TagManager = instance
    }
}
