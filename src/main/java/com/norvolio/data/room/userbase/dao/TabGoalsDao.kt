/*
 * Maintains the goals_in_tabs link table, where goalOrder gives each goal's place in a tab.
 */
package com.norvolio.data.room.userbase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvolio.data.room.userbase.entities.TableTabGoal

@Dao
interface TabGoalsDao {

    /**
     * REPLACE overwrites an existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTabGoal(tabGoal: TableTabGoal)

    @Query("DELETE FROM goals_in_tabs WHERE tabbedGoalID = :tabID")
    suspend fun deleteAllByTabID(tabID: Int)

    @Query("UPDATE goals_in_tabs SET goalOrder = :orderValue WHERE goalID = :goalID")
    suspend fun updateTabGoalOrder(goalID: Int, orderValue: Int)

    /**
     * To move a goal up from order 5 to 2, call this with 2 and 5 to shift orders 2, 3 and 4 to 3,
     * 4 and 5. Then set the goal to 2 with updateTabGoalOrder.
     */
    @Query("UPDATE goals_in_tabs SET goalOrder = (goalOrder + 1) WHERE goalOrder >= :startOrder AND goalOrder < :endOrder ")
    suspend fun increaseTabGoalsOrder(startOrder: Int, endOrder: Int)

    /**
     * To move a goal down from order 2 to 5, call this with 2 and 5 to turn orders 3, 4 and 5 into
     * 2, 3 and 4, which frees 5 for the moved goal.
     */
    @Query("UPDATE goals_in_tabs SET goalOrder = (goalOrder - 1) WHERE goalOrder <= :endOrder AND goalOrder > :startOrder ")
    suspend fun decreaseTabGoalsOrder(startOrder: Int, endOrder: Int)

}
