/*
 * Saves a list of goals through the injected repository, making one add call per goal from a
 * coroutine.
 */
package com.example.presentation.features.onboarding.ver2

import androidx.lifecycle.ViewModel
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalAddingRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val addingGoal:UserGoalAddingRepo
): ViewModel() {

    suspend fun saveGoals(goals:List<Goal>) {
        // Goals are added in list order, and an empty list makes no calls.
        goals.forEach {
            addingGoal.addUserGoal(it)
        }
    }
}
