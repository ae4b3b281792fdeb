/*
 * Removes a common tab along with its goal links and the undated goals that were in it, working
 * through four repositories. The tab's goals are fetched first, because the following steps remove
 * the tab and its goal links.
 */
package com.norvolio.core_domain.usecases

import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.repository.GoalTabModRepo
import com.norvolio.core_domain.repository.UserGoalDeleteRepo
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.core_domain.repository.common_tab.CommonTabsDeleteRepo

class CommonTabsUseCase(
    private val userGoalsRepo: UserGoalsRepo,
    private val userGoalDelete: UserGoalDeleteRepo,
    private val commonTabDelete: CommonTabsDeleteRepo,
    private val goalTabMod: GoalTabModRepo)
{
    suspend fun deleteTabAndGoals(tabID: Int): Boolean
    {
        val goalsFromTab = userGoalsRepo.getGoalsByTabID(tabID)
        
        commonTabDelete.deleteCommonTab(tabID)
        goalTabMod.deleteAllByTabID(tabID)
        
        for(goal in goalsFromTab)
        {
            // Only goals whose date type is NONE are deleted, while dated goals stay and lose just
            // their link to this tab.
            if(goal.goalDate.type == GoalType.NONE)
                userGoalDelete.deleteGoal(goal.id)
        }
        
        // Returns true whatever the repository calls reported.
        return true
    }
}
