/*
 * Loads the Profile written by ProfileEditLocalImpl from the PROFILE_DATA preference, decoding its
 * JSON with Gson.
 */
package com.norvolio.data.local.profile

import com.norvolio.common.HelperUtils
import com.norvolio.core_domain.models.Profile
import com.norvolio.core_domain.repository.SavedPreferencesRepo
import com.norvolio.core_domain.repository.profile.ProfileInfoRepo

class ProfileInfoLocalImpl(
    private val prefs: SavedPreferencesRepo
) : ProfileInfoRepo {
    override suspend fun getProfile(): Profile {
        val profileJson = prefs.getString("PROFILE_DATA")
        // With nothing saved yet, a default Profile is built. It is not written back, so every
        // call before a first save builds a fresh one.
        return if (profileJson != null) {
            HelperUtils.gson.fromJson(profileJson, Profile::class.java)
        } else {
            // example User profile
            Profile(
                name = "User"
            )
        }
    }
}
