/*
 * Contract for remote config: a suspending init that reports success, plus typed getters by key.
 */
package com.norvolio.domain.repo

interface RemoteConfigRepo {
    suspend fun init(): Boolean
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean
    fun getInt(key: String): Int
}
