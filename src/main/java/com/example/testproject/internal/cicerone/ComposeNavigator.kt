package com.example.testproject.internal.cicerone

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace

/**
 * Keeps the back stack of ComposeScreens, starting from rootScreen, and reports every new top
 * screen to onChangeScreen. Back on the root screen calls the finish callback instead.
 */
class ComposeNavigator(
    rootScreen: ComposeScreen,
    private val onChangeScreen: (ComposeScreen) -> Unit
) : Navigator {

    private val backStack = mutableListOf(rootScreen)
    private var onFinish: () -> Unit = {}

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    override fun applyCommands(commands: Array<out Command>) {
        commands.forEach { applyCommand(it) }
    }

    private fun applyCommand(command: Command) {
        when (command) {
            is Forward -> {
                backStack.add(command.screen as ComposeScreen)
                onChangeScreen(backStack.last())
            }
            is Replace -> {
                backStack[backStack.lastIndex] = command.screen as ComposeScreen
                onChangeScreen(backStack.last())
            }
            is Back -> {
                if (backStack.size > 1) {
                    backStack.removeAt(backStack.lastIndex)
                    onChangeScreen(backStack.last())
                } else {
                    onFinish()
                }
            }
            is BackTo -> {
                // Without a screen, or when the screen is not in the stack, goes back to the root.
                val screen = command.screen
                while (backStack.size > 1 && backStack.last().screenKey != screen?.screenKey) {
                    backStack.removeAt(backStack.lastIndex)
                }
                onChangeScreen(backStack.last())
            }
        }
    }
}
