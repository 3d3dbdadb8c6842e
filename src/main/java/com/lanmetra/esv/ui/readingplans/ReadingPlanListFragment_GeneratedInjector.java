/*
 * Declares the hook through which a component injects a ReadingPlanListFragment.
 */
package com.lanmetra.esv.ui.readingplans;

public interface ReadingPlanListFragment_GeneratedInjector {
  void injectReadingPlanListFragment(ReadingPlanListFragment readingPlanListFragment);
}
