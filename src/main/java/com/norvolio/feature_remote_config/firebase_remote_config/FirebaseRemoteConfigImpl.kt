/*
 * Wraps Firebase Remote Config as a RemoteConfigRepo. Construction sets a minimum fetch interval
 * and local defaults, with onboarding on and paywall off. init suspends until fetchAndActivate
 * finishes and returns whether it succeeded. Until fetched values are active, the getters return
 * those defaults.
 */
package com.norvolio.feature_remote_config.firebase_remote_config

import com.norvolio.domain.repo.RemoteConfigRepo
import com.norvolio.feature_remote_config.RemoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.suspendCoroutine

internal class FirebaseRemoteConfigImpl : RemoteConfigRepo {

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCHES_INTERVAL)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(HashMap<String, Any>().apply {
            put(RemoteConfigDefaults.IS_START_ONBOARDING, true)
            put(RemoteConfigDefaults.IS_START_PAYWALL, false)
        })
    }

    companion object {
        /**
         * 60 * 60 = 3600 seconds, passed as the minimum fetch interval.
         */
        private const val FETCHES_INTERVAL = 60L * 60L
    }

    /**
     * suspendCoroutine bridges the Task callback: OnFetchCompleteListener resumes the coroutine
     * with the success flag, so a failed fetch returns false instead of throwing.
     */
    override suspend fun init(): Boolean =
        withContext(Dispatchers.IO) {
            suspendCoroutine {
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(OnFetchCompleteListener(it))
            }
        }

    override fun getString(key: String): String = remoteConfig.getString(key)
    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
    /**
     * Reads the value as Long and narrows it with toInt, so values outside Int range wrap around.
     */
    override fun getInt(key: String): Int = remoteConfig.getLong(key).toInt()
}
