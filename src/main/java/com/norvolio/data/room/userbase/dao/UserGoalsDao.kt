/*
 * Room queries for the goals table, plus two reads that join the goals_in_tabs link table. Goals
 * form a tree through parentGoalID. Most writes change one column of the row picked by id and
 * leave the other columns as stored.
 */
package com.norvolio.data.room.userbase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norvolio.data.room.userbase.entities.TableGoals

@Dao
interface UserGoalsDao {

    /**
     * IGNORE makes an insert with an existing id a silent no-op.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNewGoal(goalData: TableGoals)

    /**
     * Returns null when no goal has this id.
     */
    @Query("SELECT * FROM goals WHERE id = :goalID")
    suspend fun getGoalByID(goalID: Int): TableGoals?

    @Query("SELECT goalOrder FROM goals_in_tabs WHERE goalID = :goalID")
    suspend fun getOrderInTab(goalID: Int): Int?

    @Query("SELECT * FROM goals WHERE parentGoalID = :parentID ORDER BY id ASC")
    suspend fun getGoalsByParentID(parentID: Int): List<TableGoals>

    /**
     * Ordered by each goal's place in the tab.
     */
    @Query("SELECT goals.* FROM goals JOIN goals_in_tabs ON goals_in_tabs.goalID = goals.id WHERE goals_in_tabs.tabbedGoalID = :tabID ORDER BY goals_in_tabs.goalOrder")
    suspend fun getGoalsByTab(tabID: Int): List<TableGoals>

    /**
     * Ordered by id ascending and covers goals at every level of the tree.
     */
    @Query("SELECT * FROM goals ORDER BY id ASC")
    suspend fun getAllGoals(): List<TableGoals>

    /**
     * This query does not remove child goals that point to this id through parentGoalID.
     */
    @Query("DELETE FROM goals WHERE id = :id")
    suspend fun deleteGoalByID(id: Int)

    @Query("UPDATE goals SET name = :name WHERE id = :id")
    suspend fun updateName(id: Int, name: String)

    /**
     * Date and type change together, so the stored pair stays consistent with how toTableGoal
     * splits GoalDate.
     */
    @Query("UPDATE goals SET goalExecutionDate = :goalExecDate, goalType = :goalType WHERE id = :id")
    suspend fun updateGoalDate(id: Int, goalExecDate: Long, goalType: Int)

    @Query("UPDATE goals SET priority = :priority WHERE id = :id")
    suspend fun updatePriority(id: Int, priority: Int)

    /**
     * Passing null clears the completion date.
     */
    @Query("UPDATE goals SET completeDate = :completeDate WHERE id = :id")
    suspend fun updateGoalCompleteDate(id: Int, completeDate: Long?)

    @Query("UPDATE goals SET parentGoalID = :parentID WHERE id = :id")
    suspend fun updateGoalParent(id: Int, parentID: Int)

    /**
     * Matches the row by primary key and overwrites every column. If no such row exists, nothing
     * changes.
     */
    @Update
    suspend fun updateFullGoal(goal: TableGoals)
}
