/*
 * Declares one method that injects dependencies into the BetaWarningFragment passed in.
 */
package com.lanmetra.esv.ui.betawarning;

public interface BetaWarningFragment_GeneratedInjector
{
  void injectBetaWarningFragment(BetaWarningFragment theBetaWarningFragment);
}
