/*
 * Holds the text styles the screens share in one object, so every screen reads the same instances.
 * Each style sets a font family from CustomFonts and a size. All styles but bottomMenuStyle also
 * set a colour, which a caller's color argument overrides, as the tutorial and label texts do with
 * white.
 */
package com.example.presentation.internal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles the screens share, built on CustomFonts.
 */
object TextStylePresets {
    val huge = TextStyle(fontFamily = CustomFonts.alfaSlabOne, fontSize = 48.sp, color = Color.Black)
    val bigHeader = TextStyle(fontFamily = CustomFonts.alfaSlabOne, fontSize = 24.sp, color = Color.Black)
    val menuHeader = TextStyle(fontFamily = CustomFonts.nunito_bold, fontWeight = FontWeight.Bold, fontSize = 20.sp, color = Color.Black)
    val bold = TextStyle(fontFamily = CustomFonts.nunito_bold, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = Color.Black)
    val biggerText = TextStyle(fontFamily = CustomFonts.montserratNormal, fontSize = 18.sp, color = Color.Black)
    val listNormal = TextStyle(fontFamily = CustomFonts.montserratNormal, fontSize = 16.sp, color = Color.Black)
    val descriptionNormal = TextStyle(fontFamily = CustomFonts.robotoNormal, fontSize = 14.sp, color = Color.DarkGray)
    val smallDescription = TextStyle(fontFamily = CustomFonts.robotoNormal, fontSize = 12.sp, color = Color.Gray)
    /**
     * Unlike the others it sets no colour, so the colour comes from the caller or from the
     * defaults it is merged with.
     */
    val bottomMenuStyle = TextStyle(fontFamily = CustomFonts.nunito_bold, fontWeight = FontWeight.Bold, fontSize = 14.sp)
}
