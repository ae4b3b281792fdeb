/*
 * Declares a suspending save of the whole profile that reports success as a Boolean.
 */
package com.norvolio.core_domain.repository.profile

import com.norvolio.core_domain.models.Profile

interface ProfileEditRepo
{
    suspend fun saveProfile(profile: Profile): Boolean
}
