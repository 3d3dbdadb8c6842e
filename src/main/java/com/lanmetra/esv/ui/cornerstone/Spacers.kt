/*
 * Gap composables, one per theme spacing step, all built on Gap.
 */
package com.lanmetra.esv.ui.cornerstone

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lanmetra.esv.ui.theme.TelvebexTheme

/*
 * Square gaps of the theme's spacing steps; in a column or a row they space along its axis.
 */

@Composable
fun Spacer_S() = Gap(TelvebexTheme.spacing.s)

@Composable
fun Spacer_M() = Gap(TelvebexTheme.spacing.m)

@Composable
fun Spacer_L() = Gap(TelvebexTheme.spacing.l)

@Composable
fun Spacer_XL() = Gap(TelvebexTheme.spacing.xl)

@Composable
fun Spacer_XXL() = Gap(TelvebexTheme.spacing.xxl)

@Composable
fun Spacer_XXXL() = Gap(TelvebexTheme.spacing.xxxl)

/**
 * size sets width and height alike, so in a Row a gap of the xxl step also makes the row at least
 * that tall.
 */
@Composable
private fun Gap(size: Dp) = Spacer(Modifier.size(size))
