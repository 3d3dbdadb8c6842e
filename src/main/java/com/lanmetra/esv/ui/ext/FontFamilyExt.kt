package com.lanmetra.esv.ui.ext

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver

/** The platform typeface of this font family at [weight], for plain views. */
fun FontFamily.toTypeface(context: Context, weight: FontWeight): Typeface =
    createFontFamilyResolver(context).resolve(this, weight).value as Typeface
