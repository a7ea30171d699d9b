// Stand-in for com.google.android.gms.tagmanager.DataLayer (play-services-tagmanager, not served
// here): keeps every pushed map; nothing is sent anywhere.
package com.google.android.gms.tagmanager

class DataLayer {

    private val pushed = ArrayList<Map<String, Any?>>()

    fun push(update: Map<String, Any?>) {
        synchronized(pushed) { pushed.add(HashMap(update)) }
    }
}
