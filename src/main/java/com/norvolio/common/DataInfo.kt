/*
 * Keeps the context passed at startup and opens the user database with it, both inside init.
 */
package com.norvolio.common

import android.annotation.SuppressLint
import android.content.Context
import com.norvolio.data.room.userbase.UserRoomInstance

/**
 * Holds the application context for the data layer and opens the user database.
 */
@SuppressLint("StaticFieldLeak")
object DataInfo {
    /**
     * lateinit: reading it before init has run throws.
     */
    lateinit var context: Context

    fun init(curContext: Context) {
        context = curContext
        UserRoomInstance.init(curContext)
    }
}
