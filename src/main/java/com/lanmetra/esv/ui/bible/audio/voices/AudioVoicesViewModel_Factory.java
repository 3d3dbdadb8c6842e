/*
 * Builds AudioVoicesViewModel instances for Dagger from four providers: the voices repository,
 * audio settings, an application Context and a SavedStateHandle. The constructor and create only
 * store the providers, and nothing is resolved until get runs. Each get call pulls one value from
 * every provider and hands them to newInstance, which is the only place here that calls the view
 * model's constructor.
 */
package com.lanmetra.esv.ui.bible.audio.voices;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.lanmetra.esv.audio.AudioSettings;
import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AudioVoicesViewModel_Factory implements Factory<AudioVoicesViewModel> {
  private final Provider<AudioVoicesRepository> audioVoicesRepositoryProvider;

  private final Provider<AudioSettings> audioSettingsProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AudioVoicesViewModel_Factory(
      Provider<AudioVoicesRepository> audioVoicesRepositoryProvider,
      Provider<AudioSettings> audioSettingsProvider, Provider<Context> appContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioVoicesRepositoryProvider = audioVoicesRepositoryProvider;
    this.audioSettingsProvider = audioSettingsProvider;
    this.appContextProvider = appContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AudioVoicesViewModel get() {
    // Resolves all four providers in constructor order on every call and returns a new view model
    // each time; the factory keeps no instance between calls.
    return newInstance(audioVoicesRepositoryProvider.get(), audioSettingsProvider.get(), appContextProvider.get(), savedStateHandleProvider.get());
  }

  // Returns a new factory on each call, unlike the key-provide factories, which share one
  // instance.
  public static AudioVoicesViewModel_Factory create(
      Provider<AudioVoicesRepository> audioVoicesRepositoryProvider,
      Provider<AudioSettings> audioSettingsProvider, Provider<Context> appContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AudioVoicesViewModel_Factory(audioVoicesRepositoryProvider, audioSettingsProvider, appContextProvider, savedStateHandleProvider);
  }

  // Static so that a caller that already holds the four dependencies can build the view model
  // without providers; a change to the view model's constructor parameters has to be mirrored here
  // and in get.
  public static AudioVoicesViewModel newInstance(AudioVoicesRepository audioVoicesRepository,
      AudioSettings audioSettings, Context appContext, SavedStateHandle savedStateHandle) {
    return new AudioVoicesViewModel(audioVoicesRepository, audioSettings, appContext, savedStateHandle);
  }
}
