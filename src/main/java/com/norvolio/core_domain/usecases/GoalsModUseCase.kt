/*
 * Deletes a goal in one of two ways: by detaching its direct children so they remain as goals
 * without a parent, or by recursively deleting its whole subtree.
 */
package com.norvolio.core_domain.usecases

import com.norvolio.core_domain.repository.UserGoalDeleteRepo
import com.norvolio.core_domain.repository.UserGoalModRepo
import com.norvolio.core_domain.repository.UserGoalsRepo

class GoalsModUseCase(
    private val goalsRepo: UserGoalsRepo,
    private val deleteGoalRepo: UserGoalDeleteRepo,
    private val goalsModRepo: UserGoalModRepo)
{
    suspend fun deleteGoalAndClearChilds(goalID: Int): Boolean
    {
        val childsToRemove = goalsRepo.getGoalsByParentID(goalID)
        
        for(child in childsToRemove)
        {
            // -1 means the goal has no parent
            goalsModRepo.setParentGoalID(child.id, -1)
        }
        
        // The result reflects only the goal's own deletion, not the updates to its children.
        return deleteGoalRepo.deleteGoal(goalID)
    }
    
    suspend fun deleteGoalAndAllChilds(goalID: Int): Boolean
    {
        // Children are collected first, so for a goal with children A and B the goal is deleted,
        // then A's subtree, then B's.
        val childs = goalsRepo.getGoalsByParentID(goalID)
        val result = deleteGoalRepo.deleteGoal(goalID)
        
        for(child in childs)
            deleteGoalAndAllChilds(child.id)
        
        // Returns only the top goal's result, so failures deeper in the tree are not reported.
        return result
    }
}
