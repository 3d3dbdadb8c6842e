/*
 * Serves KeyModule's class-name string through a Dagger Factory. One lazily created instance is
 * shared by every caller of create.
 */
package com.lanmetra.esv.ui.bible;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BibleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BibleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide yields null, so get never returns a null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BibleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: INSTANCE is built when create first touches this class, and JVM class
   * initialisation keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final BibleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BibleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
