/*
 * Forwards goal creation to UserGoalAddingRepo through two suspend functions and returns the
 * repository's Boolean unchanged.
 */
package com.example.presentation.features.create_goal

import androidx.lifecycle.ViewModel
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalAddingRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Adds new goals; the caller supplies the coroutine scope.
 */
@HiltViewModel
class GoalCreateViewModel @Inject constructor(
    private val addingService: UserGoalAddingRepo
) : ViewModel() {
    /**
     * Holds no state of its own, and each call is a single repository call.
     */
    suspend fun addGoal(goal: Goal): Boolean {
        return addingService.addUserGoal(goal)
    }

    /**
     * The repository takes the goal first and the tab id second, the reverse of this function's
     * parameter order.
     */
    suspend fun addGoalWithTab(tabId: Int, goal: Goal): Boolean {
        return addingService.addUserGoalAndSetTab(goal, tabId)
    }
}
