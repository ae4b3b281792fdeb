/*
 * Holds one Cicerone for the whole process, built when the object is first touched. Both getters
 * read from that same instance on every call and never make a new one.
 */
package com.example.testproject.internal.cicerone

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

/**
 * The app's single Cicerone: AppNav sends commands through the router, and NavigationHost sets
 * the navigator that carries them out. Commands sent while no navigator is set wait for the next one.
 */
object CiceroneNavigation {
    private val cicerone: Cicerone<Router> = Cicerone.create()

    val router: Router
        get() = cicerone.router

    val navigatorHolder: NavigatorHolder
        get() = cicerone.getNavigatorHolder()
}
