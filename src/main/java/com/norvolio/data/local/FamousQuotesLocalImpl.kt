/*
 * Supplies quote-and-author pairs that are read from string resources at construction and returned
 * unchanged by getAllQuotes.
 */
package com.norvolio.data.local

import com.norvolio.common.DataInfo
import com.norvolio.core_domain.repository.FamousQuotesRepo
import com.norvolio.data.R

class FamousQuotesLocalImpl : FamousQuotesRepo {

    /**
     * Each Pair holds the quote text as first and its author as second. The resource indices run
     * from 2 to 8, so there are seven entries.
     */
    private val quotesList = DataInfo.context.let { context ->
        listOf(
            Pair(context.getString(R.string.motivation_phraze2), context.getString(R.string.motivation_phraze2_author)),
            Pair(context.getString(R.string.motivation_phraze3), context.getString(R.string.motivation_phraze3_author)),
            Pair(context.getString(R.string.motivation_phraze4), context.getString(R.string.motivation_phraze4_author)),
            Pair(context.getString(R.string.motivation_phraze5), context.getString(R.string.motivation_phraze5_author)),
            Pair(context.getString(R.string.motivation_phraze6), context.getString(R.string.motivation_phraze6_author)),
            Pair(context.getString(R.string.motivation_phraze7), context.getString(R.string.motivation_phraze7_author)),
            Pair(context.getString(R.string.motivation_phraze8), context.getString(R.string.motivation_phraze8_author))
        )
    }

    /**
     * Returns the same list object on every call, with no new resource lookups.
     */
    override suspend fun getAllQuotes(): List<Pair<String, String>> = quotesList
}
