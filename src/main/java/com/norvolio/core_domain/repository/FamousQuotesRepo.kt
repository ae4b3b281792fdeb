/*
 * Declares a suspending source of quotes, each held as a pair of strings.
 */
package com.norvolio.core_domain.repository

import kotlin.Pair

interface FamousQuotesRepo
{
    suspend fun getAllQuotes(): List<Pair<String,String>>
}
