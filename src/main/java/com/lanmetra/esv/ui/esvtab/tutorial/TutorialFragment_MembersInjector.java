/*
 * Fills the single settings field of a TutorialFragment by reading one provider each time
 * injectMembers runs. The result is assigned through a static setter.
 */
package com.lanmetra.esv.ui.esvtab.tutorial;

import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<Settings> settingsProvider;

  public TutorialFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TutorialFragment> create(Provider<Settings> settingsProvider) {
    return new TutorialFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * This setter needs no injector instance, so it works when a Settings object is already at hand.
   */
  public static void injectSettings(TutorialFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
