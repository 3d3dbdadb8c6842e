/*
 * Declares the one call that injects a ReadingPlanInfoFragment's dependencies.
 */
package com.lanmetra.esv.ui.readingplans.readingplaninfo;

public interface ReadingPlanInfoFragment_GeneratedInjector {
  void injectReadingPlanInfoFragment(ReadingPlanInfoFragment readingPlanInfoFragment);
}
