/*
 * Room entity for table goals: one row per goal, linked to a parent through parentGoalID, with
 * dates kept as Longs and a nullable completeDate.
 */
package com.norvolio.data.room.userbase.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("goals")
data class TableGoals(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val parentGoalID: Int,
    val name: String,
    val description: String,
    val goalExecutionDate: Long,
    val goalType: Int,
    val priority: Int,
    val completeDate: Long?,
    val completeProgress: Float
)
