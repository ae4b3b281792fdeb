/*
 * Declares a named key-value store for Int, String, Boolean and Float settings, with removal by
 * name.
 */
package com.norvolio.core_domain.repository

interface SavedPreferencesRepo
{
    // A null from a getter means no value was read for that name, and each saver reports success
    // as a Boolean.
    fun getInt(name: String): Int?
    fun saveInt(name: String, value: Int): Boolean
    fun getString(name: String): String?
    fun saveString(name: String, value: String): Boolean
    fun getBoolean(name: String): Boolean?
    fun saveBoolean(name: String, value: Boolean): Boolean
    fun getFloat(name: String): Float?
    fun saveFloat(name: String, value: Float): Boolean
    fun remove(name: String)
}
