/*
 * A content-type lambda for indexed lazy items: it indexes into goals and returns null for every
 * index.
 */
package com.example.presentation.features.create_goal

import com.norvolio.core_domain.models.Goal

class ItemsIndexedContentType(private val goals: List<Goal>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        goals[index]
        return null
    }
}
