/*
 * Room queries for the common_tabs table: insert, list in id order, delete by id and rename.
 */
package com.norvolio.data.room.userbase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvolio.data.room.userbase.entities.TableCommonTabs

@Dao
interface CommonTabsDao {

    /**
     * With IGNORE, inserting a tab whose primary key already exists is skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCommonTab(commonTabs: TableCommonTabs)

    @Query("SELECT * FROM common_tabs ORDER BY id ASC")
    suspend fun getAllTabs(): List<TableCommonTabs>

    /**
     * An id with no row deletes nothing, and this query does not touch rows in goals_in_tabs.
     */
    @Query("DELETE FROM common_tabs WHERE id = :id")
    suspend fun deleteTabByID(id: Int)

    @Query("UPDATE common_tabs SET name = :name WHERE id = :tabID")
    suspend fun updateName(tabID: Int, name: String)
}
