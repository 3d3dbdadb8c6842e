/*
 * Declares one method through which a component injects a ReadingPlanEntryFragment.
 */
package com.lanmetra.esv.ui.readingplans.readingplanentry;

public interface ReadingPlanEntryFragment_GeneratedInjector {
  void injectReadingPlanEntryFragment(ReadingPlanEntryFragment readingPlanEntryFragment);
}
