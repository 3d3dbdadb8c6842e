/*
 * Builds GetLibraryContentFromRealmUseCase objects for dependency injection, each taking a
 * RealmHelper that a Provider resolves when get is called.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.lanmetra.esv.realm.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLibraryContentFromRealmUseCase_Factory implements Factory<GetLibraryContentFromRealmUseCase> {
  private final Provider<RealmHelper> realmHelperProvider;

  public GetLibraryContentFromRealmUseCase_Factory(Provider<RealmHelper> realmHelperProvider) {
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public GetLibraryContentFromRealmUseCase get() {
    // Returns a new use case on each call; whether RealmHelper is shared depends on the provider.
    return newInstance(realmHelperProvider.get());
  }

  public static GetLibraryContentFromRealmUseCase_Factory create(
      Provider<RealmHelper> realmHelperProvider) {
    return new GetLibraryContentFromRealmUseCase_Factory(realmHelperProvider);
  }

  /**
   * Static construction used by get, for callers that already hold a RealmHelper.
   */
  public static GetLibraryContentFromRealmUseCase newInstance(RealmHelper realmHelper) {
    return new GetLibraryContentFromRealmUseCase(realmHelper);
  }
}
