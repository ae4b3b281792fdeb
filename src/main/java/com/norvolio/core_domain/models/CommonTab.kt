/*
 * A named list of goals; goals are assigned to it by its id.
 */
package com.norvolio.core_domain.models

data class CommonTab(
    val id: Int,
    val name: String
)
