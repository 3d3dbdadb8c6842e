/*
 * Five font size steps, ordered from smallest to largest.
 */
package com.lanmetra.esv.utils

enum class FontSize {
    ExtraSmall,
    Small,
    Medium,
    Large,
    ExtraLarge
}
