/*
 * Holds the side menu callback, which must be assigned before its first read.
 */
package com.norvolio.weeks12year.internal

object Info {
    lateinit var onSideMenuOpen: () -> Unit
}
