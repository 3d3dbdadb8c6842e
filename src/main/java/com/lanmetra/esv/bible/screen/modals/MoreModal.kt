/*
 * Draws a small popup menu with two tappable rows: text settings and bookmarks. MoreModal places
 * the rows in a fixed-width ModalFrame. Each tap runs the caller's callback and then logs an
 * analytics event. MoreModalRow draws one clickable row.
 */
package com.lanmetra.esv.bible.screen.modals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.bible.screen.R
import com.lanmetra.esv.bible.screen.modals.tooltip.ModalFrame
import com.lanmetra.esv.ui.cornerstone.Body_1_Text
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Preview
@Composable
fun MoreModal_Preview() {
  TelvebexTheme {
    // No-op callbacks let the preview render without a host screen; theme colors come from the
    // surrounding TelvebexTheme.
    MoreModal({}, {})
  }
}

@Composable
fun MoreModal(onTapTextSettings: () -> Unit, onTapBookmarks: () -> Unit, modifier: Modifier = Modifier) {
  // Width is fixed at 180dp on top of any caller modifier, so rows never grow with their label.
  ModalFrame(
    modifier = modifier.width(180.dp),
    color = TelvebexTheme.colors.background_light
  ) {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      MoreModalRow(
        label = "Text Settings",
        icon = R.drawable.text_settings,
      ) {
        // The callback runs before the analytics call, so if it throws, no event is logged.
        onTapTextSettings()
        Analytics.logShowTextSettingsSheet()
      }
      com.lanmetra.esv.ui.cornerstone.ListDivider()
      // This row's icon comes from the shared ui module's resources, not this module's R.
      MoreModalRow(
        label = "Bookmarks",
        icon = com.lanmetra.esv.ui.R.drawable.bookmark_empty,
      ) {
        onTapBookmarks()
        Analytics.logOpenBookmarksSheet()
      }
    }
  }
}

/**
 * The opt-in is needed for the clickable Surface overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MoreModalRow(label: String, icon: Int, onTap: () -> Unit) {
  Surface(onClick = onTap, color = TelvebexTheme.colors.background_light) {
    // Each row is 48dp tall and fills the modal's width. The label is aligned to the start and the
    // icon to the end, inside 16dp and 12dp side padding.
    Box(
      modifier = Modifier
        .padding(start = 16.dp, end = 12.dp)
        .height(48.dp)
        .fillMaxWidth(),
      contentAlignment = Alignment.TopStart,
    ) {
      Body_1_Text(
        text = label,
        color = TelvebexTheme.colors.text_subdued,
        modifier = Modifier.align(Alignment.CenterStart)
      )
      // A null contentDescription leaves the label text as the only accessible description of the
      // row.
      Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterEnd),
        tint = TelvebexTheme.colors.text_subdued
      )
    }
  }
}
