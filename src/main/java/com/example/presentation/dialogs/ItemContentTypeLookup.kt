/*
 * Turns a per-goal content-type function into a lookup by list index.
 */
package com.example.presentation.dialogs

import com.norvolio.core_domain.models.Goal

internal class ItemContentTypeLookup(private val contentType: (Goal) -> Any?, private val items: List<Goal>):
    (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
