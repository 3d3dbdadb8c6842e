/*
 * Builds VoiceProfileVieModel instances for Dagger from providers of a SampleAudioBiblePlayer, the
 * voices repository and a SavedStateHandle. The constructor and create only hold the providers.
 * get resolves each provider afresh and passes the values to newInstance, the only place here that
 * calls the view model's constructor.
 */
package com.lanmetra.esv.ui.bible.audio.voices.sample;

import androidx.lifecycle.SavedStateHandle;

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository;
import com.lanmetra.esv.audio.playback.SampleAudioBiblePlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VoiceProfileVieModel_Factory implements Factory<VoiceProfileVieModel> {
  private final Provider<SampleAudioBiblePlayer> playerProvider;

  private final Provider<AudioVoicesRepository> audioVoicesRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VoiceProfileVieModel_Factory(Provider<SampleAudioBiblePlayer> playerProvider,
      Provider<AudioVoicesRepository> audioVoicesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.playerProvider = playerProvider;
    this.audioVoicesRepositoryProvider = audioVoicesRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VoiceProfileVieModel get() {
    // Resolves every provider on each call, so each view model gets whatever player and repository
    // instances those bindings yield at that moment.
    return newInstance(playerProvider.get(), audioVoicesRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static VoiceProfileVieModel_Factory create(Provider<SampleAudioBiblePlayer> playerProvider,
      Provider<AudioVoicesRepository> audioVoicesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VoiceProfileVieModel_Factory(playerProvider, audioVoicesRepositoryProvider, savedStateHandleProvider);
  }

  // Usable without providers when the caller already has the player, repository and saved state;
  // its parameter list must track the view model's constructor.
  public static VoiceProfileVieModel newInstance(SampleAudioBiblePlayer player,
      AudioVoicesRepository audioVoicesRepository, SavedStateHandle savedStateHandle) {
    return new VoiceProfileVieModel(player, audioVoicesRepository, savedStateHandle);
  }
}
