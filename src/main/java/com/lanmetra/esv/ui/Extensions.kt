/*
 * Adds a Compose modifier that makes an element clickable with no ripple or press indication and
 * no accessibility role.
 */
package com.lanmetra.esv.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // remember keeps one interaction source across recompositions of the modified element.
    val mutableInteractionSource = remember { MutableInteractionSource() }

    clickable(
        onClick = { onClick() },
        interactionSource = mutableInteractionSource,
        indication = null,
        role = null
    )
}
