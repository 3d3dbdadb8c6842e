package com.lanmetra.esv.ui.readingplans;

/**
 * Implemented by the generated component so that it can fill the injected fields of a
 * ReadingPlanListFullFragment.
 */
public interface ReadingPlanListFullFragment_GeneratedInjector {
  void injectReadingPlanListFullFragment(ReadingPlanListFullFragment readingPlanListFullFragment);
}
