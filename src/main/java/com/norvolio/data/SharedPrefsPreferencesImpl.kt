/*
 * Stores single typed values under string keys in a private SharedPreferences file named
 * APP_PREFS. Each save or remove commits synchronously before returning. Each getter returns null
 * when the key is absent rather than a default.
 */
package com.norvolio.data

import android.content.Context
import android.content.SharedPreferences
import com.norvolio.core_domain.repository.SavedPreferencesRepo

class SharedPrefsPreferencesImpl(context: Context) : SavedPreferencesRepo {
    /**
     * Opened on first access, so constructing the class does not touch storage.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            "APP_PREFS",
            Context.MODE_PRIVATE
        )
    }

    override fun saveInt(name: String, value: Int): Boolean {
        // commit writes to disk before returning; its success flag is not passed on, so true is
        // returned either way.
        prefs.edit().putInt(name, value).commit()
        return true
    }

    override fun getInt(name: String): Int? {
        // Checking contains first lets a stored 0 be told apart from a missing key, which yields
        // null.
        if (prefs.contains(name)) {
            return prefs.getInt(name, 0)
        }
        return null
    }

    override fun saveFloat(name: String, value: Float): Boolean {
        prefs.edit().putFloat(name, value).commit()
        return true
    }

    override fun getFloat(name: String): Float? {
        if (prefs.contains(name)) {
            return prefs.getFloat(name, 0f)
        }
        return null
    }

    override fun saveString(name: String, value: String): Boolean {
        prefs.edit().putString(name, value).commit()
        return true
    }

    override fun getString(name: String): String? {
        if (prefs.contains(name)) {
            return prefs.getString(name, "")
        }
        return null
    }

    override fun saveBoolean(name: String, value: Boolean): Boolean {
        prefs.edit().putBoolean(name, value).commit()
        return true
    }

    override fun getBoolean(name: String): Boolean? {
        if (prefs.contains(name)) {
            return prefs.getBoolean(name, false)
        }
        return null
    }

    override fun remove(name: String) {
        prefs.edit().remove(name).commit()
    }
}
