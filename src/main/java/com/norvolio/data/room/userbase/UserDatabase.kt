/*
 * Declares the Room database that holds goals, tabs and the goal-to-tab link table, and exposes
 * one DAO for each of them.
 */
package com.norvolio.data.room.userbase

import androidx.room.Database
import androidx.room.RoomDatabase
import com.norvolio.data.room.userbase.dao.CommonTabsDao
import com.norvolio.data.room.userbase.dao.TabGoalsDao
import com.norvolio.data.room.userbase.dao.UserGoalsDao
import com.norvolio.data.room.userbase.entities.TableCommonTabs
import com.norvolio.data.room.userbase.entities.TableGoals
import com.norvolio.data.room.userbase.entities.TableTabGoal

/**
 * Version 1 with exportSchema false, so no schema JSON is produced. Raising the version without a
 * migration hits the destructive fallback set in UserRoomInstance.
 */
@Database(
    entities = [TableGoals::class, TableCommonTabs::class, TableTabGoal::class],
    version = 1,
    exportSchema = false
)
abstract class UserDatabase : RoomDatabase() {

    abstract fun userGoalsDao(): UserGoalsDao

    abstract fun tabGoalDao(): TabGoalsDao

    abstract fun commonTabsDao(): CommonTabsDao
}
