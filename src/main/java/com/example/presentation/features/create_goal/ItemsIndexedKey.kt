/*
 * Adapts a key function taking index and goal to the index-only form, looking each goal up in
 * goals.
 */
package com.example.presentation.features.create_goal

import com.norvolio.core_domain.models.Goal

class ItemsIndexedKey(
    private val key: (Int, Goal) -> Any,
    private val goals: List<Goal>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, goals[index])
    }
}
