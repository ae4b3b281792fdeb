/*
 * Keeps the current profile observable and reloads it from the info repository. A save goes
 * through the edit repository and then triggers a reload, so observers receive what the repository
 * returns after saving, not the object passed in.
 */
package com.example.presentation.features.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.core_domain.models.Profile
import com.norvolio.core_domain.repository.profile.ProfileEditRepo
import com.norvolio.core_domain.repository.profile.ProfileInfoRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileInfo: ProfileInfoRepo,
    private val profileEdit: ProfileEditRepo
): ViewModel() {

    private val _profile: MutableLiveData<Profile> by lazy { MutableLiveData() }
    val profile: LiveData<Profile> = _profile

    fun refreshProfile() {
        viewModelScope.launch {
            _profile.value = profileInfo.getProfile()
        }
    }

    fun changeProfile(profile: Profile) {
        viewModelScope.launch {
            profileEdit.saveProfile(profile)
            // Starts a separate coroutine, so this one ends without waiting for the reload to
            // finish.
            refreshProfile()
        }
    }
}
