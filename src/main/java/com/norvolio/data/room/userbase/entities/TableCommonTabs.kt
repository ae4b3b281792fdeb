/*
 * Room entity for table common_tabs: a named tab whose id Room auto-generates.
 */
package com.norvolio.data.room.userbase.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("common_tabs")
data class TableCommonTabs(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String
)
