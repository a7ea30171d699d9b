// Stand-in for io.didomi.sdk.UserStorageSharedPreferences, the consent SDK's shared preferences seen
// through the current user's storage (vendor SDK, not served by any registry): every key is read and
// written under the prefix UserStorageRepository gives (none unless several users share the device).
package io.didomi.sdk

import android.content.SharedPreferences

internal class UserStorageSharedPreferences(
    private val userStorageRepository: UserStorageRepository,
    private val preferences: SharedPreferences
) : SharedPreferences {
    private fun key(name: String?): String = userStorageRepository.keyPrefix + name.orEmpty()

    override fun getAll(): Map<String, *> {
        val prefix = userStorageRepository.keyPrefix
        return preferences.all.filterKeys { it.startsWith(prefix) }.mapKeys { it.key.removePrefix(prefix) }
    }

    override fun getString(name: String?, defValue: String?): String? = preferences.getString(key(name), defValue)
    override fun getStringSet(name: String?, defValues: Set<String>?): Set<String>? = preferences.getStringSet(key(name), defValues)
    override fun getInt(name: String?, defValue: Int): Int = preferences.getInt(key(name), defValue)
    override fun getLong(name: String?, defValue: Long): Long = preferences.getLong(key(name), defValue)
    override fun getFloat(name: String?, defValue: Float): Float = preferences.getFloat(key(name), defValue)
    override fun getBoolean(name: String?, defValue: Boolean): Boolean = preferences.getBoolean(key(name), defValue)
    override fun contains(name: String?): Boolean = preferences.contains(key(name))
    override fun edit(): SharedPreferences.Editor = Editor(preferences.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        preferences.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        preferences.unregisterOnSharedPreferenceChangeListener(listener)

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        override fun putString(name: String?, value: String?) = apply { editor.putString(key(name), value) }
        override fun putStringSet(name: String?, values: Set<String>?) = apply { editor.putStringSet(key(name), values) }
        override fun putInt(name: String?, value: Int) = apply { editor.putInt(key(name), value) }
        override fun putLong(name: String?, value: Long) = apply { editor.putLong(key(name), value) }
        override fun putFloat(name: String?, value: Float) = apply { editor.putFloat(key(name), value) }
        override fun putBoolean(name: String?, value: Boolean) = apply { editor.putBoolean(key(name), value) }
        override fun remove(name: String?) = apply { editor.remove(key(name)) }
        override fun clear() = apply { all.keys.forEach { editor.remove(key(it)) } }
        override fun commit(): Boolean = editor.commit()
        override fun apply() = editor.apply()
    }
}
