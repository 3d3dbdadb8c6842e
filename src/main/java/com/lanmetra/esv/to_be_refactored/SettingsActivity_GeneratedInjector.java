/*
 * Declares the hook that injects dependencies into a SettingsActivity.
 */
package com.lanmetra.esv.to_be_refactored;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
