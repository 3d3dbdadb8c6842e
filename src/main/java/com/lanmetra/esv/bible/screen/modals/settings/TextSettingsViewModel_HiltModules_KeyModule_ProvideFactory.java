/*
 * Supplies the view model key string from KeyModule.provide() as a Dagger Factory. It has no
 * state, so create() returns one shared instance. provide() passes the value through
 * Preconditions.checkNotNullFromProvides, which throws if the module returns null.
 */
package com.lanmetra.esv.bible.screen.modals.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class loading runs this holder's initializer only when create() first reads INSTANCE,
   * which gives lazy, thread-safe creation without locks.
   */
  private static final class InstanceHolder {
    private static final TextSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
