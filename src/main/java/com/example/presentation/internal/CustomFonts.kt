/*
 * Holds single-font FontFamily values for Compose text styles, each built from one font resource
 * with one declared weight.
 */
package com.example.presentation.internal

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.example.presentation.R

object CustomFonts {
    val alfaSlabOne = FontFamily(
        Font(R.font.alfa_slab_one, FontWeight.Normal)
    )
    /**
     * Uses the same resource as alfaSlabOne and only declares it as Bold, so both families load
     * the same file.
     */
    val alfaSlabOneBold = FontFamily(
        Font(R.font.alfa_slab_one, FontWeight.Bold)
    )

    val nunito_bold = FontFamily(
        Font(R.font.nunito_bold, FontWeight.Bold)
    )

    val montserratNormal = FontFamily(
        Font(R.font.montserrat_regular, FontWeight.Normal)
    )

    val robotoNormal = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal))
}
