/*
 * Declares the one call that injects a SplashScreenFragment's dependencies.
 */
package com.lanmetra.esv.ui.splash;

public interface SplashScreenFragment_GeneratedInjector {
  void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment);
}
