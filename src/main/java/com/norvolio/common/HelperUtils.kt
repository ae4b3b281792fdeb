/*
 * One Gson instance shared by every caller instead of building one per use.
 */
package com.norvolio.common

import com.google.gson.Gson

object HelperUtils {
    val gson = Gson()
}
