/*
 * Declares the one call that injects a SettingsActivity's dependencies.
 */
package com.lanmetra.esv.ui.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
