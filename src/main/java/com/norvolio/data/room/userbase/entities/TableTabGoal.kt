/*
 * Room entity for table goals_in_tabs linking a tab to a goal; tabID and order are stored under
 * columns tabbedGoalID and goalOrder.
 */
package com.norvolio.data.room.userbase.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("goals_in_tabs")
data class TableTabGoal(
    @PrimaryKey(true)
    val id: Int = 0,
    @ColumnInfo("tabbedGoalID")
    val tabID: Int,
    val goalID: Int,
    @ColumnInfo("goalOrder")
    val order: Int
)
