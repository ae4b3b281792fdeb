/*
 * Declares a suspending source of sample goal texts given as plain strings.
 */
package com.norvolio.core_domain.repository

interface ExampleGoalsRepo
{
    suspend fun getAllGoals(): List<String>
}
