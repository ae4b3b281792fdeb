/*
 * The user's profile, which holds only a name.
 */
package com.norvolio.core_domain.models

data class Profile(
    val name: String
)
