/*
 * Turns a set of goals into a completion percentage. getCompletionPercent loads all goals and
 * hands a mutable copy to getCompleteValue. That method recurses into children matched by
 * parentGoalID and removes each visited goal, so none is counted twice.
 */
package com.norvolio.core_domain.usecases

import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalsRepo

class GoalsStatUseCase(private val goalsRepo: UserGoalsRepo) {

    // Splits restValue evenly between goals; a goal with children keeps half of its share
    // and hands the other half down to its children.
    fun getCompleteValue(goals: List<Goal>, allGoals: MutableList<Goal>, restValue: Float): Float {
        val part = restValue / goals.size
        var currentProgress = 0.0f
        goals.forEach { goal ->
            allGoals.remove(goal)
            val children = allGoals.filter { it.parentGoalID == goal.id }
            if (children.size == 0) {
                currentProgress += if (goal.completeDate != null) part else 0.0f
            } else {
                // Example: restValue 1.0, a done leaf and an undone parent with one done child
                // give 0.5 + (0 + 0.25) = 0.75, so 75%.
                currentProgress += (if (goal.completeDate != null) part / 2 else 0.0f) + getCompleteValue(
                    children,
                    allGoals,
                    part / 2
                )
            }
        }
        return currentProgress
    }

    suspend fun getCompletionPercent(goals: List<Goal>): Float {
        val allGoals = goalsRepo.getAllGoals()
        return getCompleteValue(goals, allGoals.toMutableList(), 1.0f) * 100.0f
    }
}
