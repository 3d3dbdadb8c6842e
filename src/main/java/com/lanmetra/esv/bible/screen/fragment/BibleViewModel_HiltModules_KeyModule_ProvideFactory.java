/*
 * Exposes KeyModule's class-name string as a Factory; create() returns one shared instance from a
 * nested holder class, which the JVM initializes lazily and thread-safely on first access.
 */
package com.lanmetra.esv.bible.screen.fragment;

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

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BibleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BibleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BibleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
