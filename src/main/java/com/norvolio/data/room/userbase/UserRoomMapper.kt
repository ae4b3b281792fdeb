/*
 * Converts between Room rows and domain models through extension functions. Dates are stored as
 * epoch-millisecond Longs and enums as their Int value. DateUtils and each enum's fromValue turn
 * them back.
 */
package com.norvolio.data.room.userbase

import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import com.norvolio.data.room.userbase.entities.TableCommonTabs
import com.norvolio.data.room.userbase.entities.TableGoals

internal object UserRoomMapper {

    /**
     * Rebuilds GoalDate from the stored millis plus goalType. A null completeDate stays null, so
     * an unfinished goal maps to no completion date.
     */
    fun TableGoals.getGoal(): Goal {
            return Goal(
                id = this.id,
                parentGoalID = this.parentGoalID,
                name = this.name,
                description = this.description,
                goalDate = GoalDate(DateUtils.getDateFromMillis(this.goalExecutionDate), GoalType.fromValue(this.goalType)),
                priority = PriorityType.fromValue(this.priority),
                completeDate = this.completeDate?.let { DateUtils.getDateFromMillis(it) },
                completeProgress = this.completeProgress
            )
        }

    fun Goal.toTableGoal(): TableGoals {
            return TableGoals(
                id = this.id,
                parentGoalID = this.parentGoalID,
                name = this.name,
                description = this.description,
                goalExecutionDate = this.goalDate.executionDate.time,
                goalType = this.goalDate.type.value,
                priority = this.priority.value,
                completeDate = this.completeDate?.time,
                completeProgress = this.completeProgress
            )
        }

    /**
     * Only id and name are carried over.
     */
    fun TableCommonTabs.getCommonTab(): CommonTab {
            return CommonTab(
                id = this.id,
                name = this.name
            )
        }
}
