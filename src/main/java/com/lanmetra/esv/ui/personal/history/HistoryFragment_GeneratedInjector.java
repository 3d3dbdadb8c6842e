/*
 * Declares the single method through which a HistoryFragment receives its dependencies.
 */
package com.lanmetra.esv.ui.personal.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
