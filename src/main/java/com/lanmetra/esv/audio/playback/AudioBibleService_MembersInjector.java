/*
 * Fills the dependency fields of an existing AudioBibleService rather than constructing one. The
 * service is created elsewhere, and injectMembers then assigns its audio player, voices
 * repository, audio settings and preferred-voice use case from four stored providers. Each field
 * also has its own static setter, so one dependency can be assigned without the others. The fields
 * are written directly, so they must stay accessible from this package.
 */
package com.lanmetra.esv.audio.playback;

import com.lanmetra.esv.audio.AudioSettings;
import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository;
import com.lanmetra.esv.audio.domain.interactor.voices.GetPreferredAudioVoiceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioBibleService_MembersInjector implements MembersInjector<AudioBibleService> {
  private final Provider<AudioBiblePlayer> audioPlayerProvider;

  private final Provider<AudioVoicesRepository> audioVoicesRepoProvider;

  private final Provider<AudioSettings> audioSettingsProvider;

  private final Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider;

  public AudioBibleService_MembersInjector(Provider<AudioBiblePlayer> audioPlayerProvider,
      Provider<AudioVoicesRepository> audioVoicesRepoProvider,
      Provider<AudioSettings> audioSettingsProvider,
      Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
    this.audioVoicesRepoProvider = audioVoicesRepoProvider;
    this.audioSettingsProvider = audioSettingsProvider;
    this.getPreferredAudioVoiceProvider = getPreferredAudioVoiceProvider;
  }

  /**
   * The result is typed as the MembersInjector interface rather than the concrete class.
   */
  public static MembersInjector<AudioBibleService> create(
      Provider<AudioBiblePlayer> audioPlayerProvider,
      Provider<AudioVoicesRepository> audioVoicesRepoProvider,
      Provider<AudioSettings> audioSettingsProvider,
      Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider) {
    return new AudioBibleService_MembersInjector(audioPlayerProvider, audioVoicesRepoProvider, audioSettingsProvider, getPreferredAudioVoiceProvider);
  }

  @Override
  public void injectMembers(AudioBibleService instance) {
    // The assignments run in this fixed order. If a provider throws, the fields already set keep
    // their new values and the later fields are left as they were.
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectAudioVoicesRepo(instance, audioVoicesRepoProvider.get());
    injectAudioSettings(instance, audioSettingsProvider.get());
    injectGetPreferredAudioVoice(instance, getPreferredAudioVoiceProvider.get());
  }

  public static void injectAudioPlayer(AudioBibleService instance, AudioBiblePlayer audioPlayer) {
    // A plain field write with no null check; calling it again replaces the earlier player.
    instance.audioPlayer = audioPlayer;
  }

  public static void injectAudioVoicesRepo(AudioBibleService instance,
      AudioVoicesRepository audioVoicesRepo) {
    instance.audioVoicesRepo = audioVoicesRepo;
  }

  public static void injectAudioSettings(AudioBibleService instance, AudioSettings audioSettings) {
    instance.audioSettings = audioSettings;
  }

  public static void injectGetPreferredAudioVoice(AudioBibleService instance,
      GetPreferredAudioVoiceUseCase getPreferredAudioVoice) {
    instance.getPreferredAudioVoice = getPreferredAudioVoice;
  }
}
