/*
 * Draws the theme picker: a full-width row of tappable swatches, one per theme, each previewing
 * that theme's background and text colour. The swatch equal to the current theme is marked as
 * selected, and taps are reported through a callback. The row holds no state of its own, so the
 * caller must pass the new theme back in for the selection border to move.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanmetra.esv.bible.screen.R
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.spec.TelvebexThemedColorsSpec
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Composable
fun ThemeRow(
  currentTheme: DisplaySettings.Theme,
  onChangeTheme: (DisplaySettings.Theme) -> Unit
) {
  Row(
    modifier = Modifier.padding(horizontal = TelvebexTheme.spacing.l).fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    // The swatches appear in this fixed order. A theme missing from this list gets no button, and
    // a current theme not in the list leaves no swatch bordered.
    listOf(
      DisplaySettings.Theme.Light,
      DisplaySettings.Theme.Sepia,
      DisplaySettings.Theme.Dark,
      DisplaySettings.Theme.Auto
    ).forEach { theme ->
      ThemeButton(
        theme = theme,
        selected = currentTheme == theme,
        onTap = {
          onChangeTheme(theme)
        }
      )
    }
  }
}

@Composable
private fun ThemeButton(
  theme: DisplaySettings.Theme,
  selected: Boolean,
  onTap: () -> Unit
) {
  // Auto reuses light-palette colours. Any theme value outside these four cases makes the function
  // return early, so no button is drawn for it.
  val iconColor: Color = when (theme) {
    DisplaySettings.Theme.Light -> {
      TelvebexThemedColorsSpec.Light.Text.subdued
    }

    DisplaySettings.Theme.Dark -> {
      TelvebexThemedColorsSpec.Dark.Text.default
    }

    DisplaySettings.Theme.Sepia -> {
      TelvebexThemedColorsSpec.Sepia.Text.default
    }

    DisplaySettings.Theme.Auto -> {
      TelvebexThemedColorsSpec.Light.Text.default
    }

    else -> return
  }

  val backgroundColor: Color = when (theme) {
    DisplaySettings.Theme.Light -> {
      TelvebexThemedColorsSpec.Light.Background.light
    }

    DisplaySettings.Theme.Dark -> {
      TelvebexThemedColorsSpec.Dark.Background.light
    }

    DisplaySettings.Theme.Sepia -> {
      TelvebexThemedColorsSpec.Sepia.Background.base
    }

    DisplaySettings.Theme.Auto -> {
      TelvebexThemedColorsSpec.Light.ContextAction.default
    }

    else -> return
  }

  // Selection is shown only by a 1.5 dp border in the interactive colour; unselected swatches have
  // no border.
  Surface(
    onClick = onTap,
    shape = RoundedCornerShape(4.dp),
    color = backgroundColor,
    border = if (selected) BorderStroke(1.5.dp, TelvebexTheme.colors.interactive_default) else null
  ) {
    // The uneven padding places the fixed 53 dp icon inside the swatch, which sizes itself to this
    // content.
    Box(modifier = Modifier.padding(start = 8.dp, end = 9.dp, top = 11.dp, bottom = 21.dp)) {
      Icon(
        painter = painterResource(R.drawable.settings_theme_icon),
        contentDescription = null,
        modifier = Modifier.height(53.dp).align(Alignment.Center),
        tint = iconColor
      )
    }
  }
}
