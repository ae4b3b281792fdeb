/*
 * Stores a Profile by turning it into JSON with the shared Gson instance and writing it to
 * preferences under one key.
 */
package com.norvolio.data.local.profile

import com.norvolio.common.HelperUtils
import com.norvolio.core_domain.models.Profile
import com.norvolio.core_domain.repository.SavedPreferencesRepo
import com.norvolio.core_domain.repository.profile.ProfileEditRepo

class ProfileEditLocalImpl(
    private val prefs: SavedPreferencesRepo
) : ProfileEditRepo {
    override suspend fun saveProfile(profile: Profile): Boolean {
        val profileJson = HelperUtils.gson.toJson(profile)
        // This key must match the one ProfileInfoLocalImpl reads.
        prefs.saveString("PROFILE_DATA", profileJson)
        // True is returned unconditionally, since the result of saveString is not checked.
        return true
    }
}
