/*
 * Declares a suspending read of the profile, which always yields a non-null value.
 */
package com.norvolio.core_domain.repository.profile

import com.norvolio.core_domain.models.Profile

interface ProfileInfoRepo
{
    suspend fun getProfile(): Profile
}
