/*
 * Wraps KeyModule's class-name string as a Dagger Factory. create hands back one shared instance,
 * and get and provide both return that same string.
 */
package com.lanmetra.esv.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SingleActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if KeyModule.provide returns null, so a null string never
   * reaches the caller.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SingleActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder class only when create first reads INSTANCE, which gives lazy,
   * thread-safe creation of the single factory.
   */
  private static final class InstanceHolder {
    private static final SingleActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
