/*
 * Holds the single process-wide UserDatabase, which init or initTest must create before room is
 * read.
 */
package com.norvolio.data.room.userbase

import android.content.Context
import androidx.room.Room

object UserRoomInstance {
    /**
     * Reading this before init or initTest throws UninitializedPropertyAccessException.
     */
    lateinit var room: UserDatabase

    fun init(context: Context){
        // Destructive fallback drops all tables and their data when no migration path exists for
        // the stored schema version.
        room = Room.databaseBuilder(context, UserDatabase::class.java, "user_database")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * In-memory variant whose data disappears when the database closes.
     */
    fun initTest(context: Context){
        room = Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java)
            .fallbackToDestructiveMigration()
            .build()
    }
}
