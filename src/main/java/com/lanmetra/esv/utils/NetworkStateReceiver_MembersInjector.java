/*
 * Fills a NetworkStateReceiver's DatabaseClient field through Dagger: injectMembers asks the
 * provider stored at construction for an instance and passes it to the static setter, which writes
 * the field directly.
 */
package com.lanmetra.esv.utils;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkStateReceiver_MembersInjector implements MembersInjector<NetworkStateReceiver> {
  private final Provider<DatabaseClient> userInstanceProvider;

  public NetworkStateReceiver_MembersInjector(Provider<DatabaseClient> userInstanceProvider) {
    this.userInstanceProvider = userInstanceProvider;
  }

  public static MembersInjector<NetworkStateReceiver> create(
      Provider<DatabaseClient> userInstanceProvider) {
    return new NetworkStateReceiver_MembersInjector(userInstanceProvider);
  }

  @Override
  public void injectMembers(NetworkStateReceiver instance) {
    inject_userInstance(instance, userInstanceProvider.get());
  }

  /**
   * Can also be called on its own to set the field to a chosen client without going through the
   * provider.
   */
  public static void inject_userInstance(NetworkStateReceiver instance,
      DatabaseClient userInstance) {
    instance._userInstance = userInstance;
  }
}
