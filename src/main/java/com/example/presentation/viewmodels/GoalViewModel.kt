/*
 * Gives screens suspend access to goals. Reads by id or parent id, and edits of the name,
 * priority, date, completion date or whole goal, go directly to the repositories, while deletion
 * and completion statistics pass through use cases. Each method forwards its arguments and returns
 * the callee's result. No state is held here, so callers own the coroutine scope and any refresh
 * after a change.
 */
package com.example.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_domain.repository.UserGoalModRepo
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.core_domain.usecases.GoalsModUseCase
import com.norvolio.core_domain.usecases.GoalsStatUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class GoalViewModel @Inject constructor(
    private val goalsRepo: UserGoalsRepo,
    private val goalModRepo: UserGoalModRepo,
    private val goalModUseCase: GoalsModUseCase,
    private val goalsStatUseCase: GoalsStatUseCase
) : ViewModel() {

    /**
     * The result is nullable, so callers must handle the case where no goal is returned for the
     * id.
     */
    suspend fun getGoalByID(goalID: Int): Goal? {
        return goalsRepo.getGoalByID(goalID)
    }

    suspend fun getGoalsByParentID(parentID: Int): List<Goal>{
        return goalsRepo.getGoalsByParentID(parentID)
    }

    suspend fun changeGoalName(goalID: Int, name: String): Boolean {
        return goalModRepo.changeGoalName(goalID, name)
    }

    suspend fun changePriority(goalID: Int, priorityType: PriorityType): Boolean {
        return goalModRepo.changePriority(goalID, priorityType)
    }

    suspend fun changeGoalDate(goalID: Int, goalDate: GoalDate): Boolean {
        return goalModRepo.changeGoalDate(goalID, goalDate)
    }

    /**
     * A null completeDate is allowed and is passed through unchanged to setCompleteDate.
     */
    suspend fun changeCompleteDate(goalID: Int, completeDate: Date?): Boolean {
        return goalModRepo.setCompleteDate(goalID, completeDate)
    }

    suspend fun changeFullGoal(goal: Goal): Boolean {
        return goalModRepo.changeGoal(goal)
    }

    suspend fun deleteGoalByID(goalID: Int): Boolean {
        return goalModUseCase.deleteGoalAndAllChilds(goalID)
    }

    /**
     * The percentage is computed over whatever list the caller supplies, so the output of
     * getGoalsByParentID can be fed straight in.
     */
    suspend fun getGoalCompletionPercent(goals: List<Goal>): Float {
        return goalsStatUseCase.getCompletionPercent(goals)
    }
}
