package com.norvolio.data.room.userbase.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("tabs_goals")
data class TableTabGoal(
    @PrimaryKey(true)
    val id: Int = 0,
    val tabID: Int,
    val goalID: Int,
    val order: Int
)
