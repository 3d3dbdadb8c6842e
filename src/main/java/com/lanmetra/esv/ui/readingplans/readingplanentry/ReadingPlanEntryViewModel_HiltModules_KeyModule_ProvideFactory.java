/*
 * Supplies the ViewModel key string from KeyModule.provide and passes it through a not-null check
 * that throws if the value is null.
 */
package com.lanmetra.esv.ui.readingplans.readingplanentry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingPlanEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReadingPlanEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReadingPlanEntryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single shared factory until create first touches
   * INSTANCE, and class initialization ensures that creation happens only once.
   */
  private static final class InstanceHolder {
    private static final ReadingPlanEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingPlanEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
