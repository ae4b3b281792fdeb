/*
 * Hilt application class; on startup it forces light mode and initialises DataInfo and Info with
 * the application before any activity is created.
 */
package com.norvolio.weeks12year

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.example.presentation.internal.Info
import com.norvolio.common.DataInfo
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        DataInfo.init(this)
        Info.init(this)
    }

}
