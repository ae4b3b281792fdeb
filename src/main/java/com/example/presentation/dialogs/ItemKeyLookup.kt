/*
 * Maps a list index to its goal's key, using the given key function.
 */
package com.example.presentation.dialogs

import com.norvolio.core_domain.models.Goal

internal class ItemKeyLookup(private val key: (Goal) -> Any, private val items: List<Goal>) : (Int) -> Any {
    /**
     * An index outside items throws instead of returning a key.
     */
    override operator fun invoke(index: Int) = key(items[index])
}
