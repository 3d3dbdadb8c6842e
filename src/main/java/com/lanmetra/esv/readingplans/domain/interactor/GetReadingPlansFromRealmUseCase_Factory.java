/*
 * Dagger factory for GetReadingPlansFromRealmUseCase, whose sole dependency is a RealmHelper. Its
 * get() fetches the helper from the stored provider and builds a new use case around it through
 * newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.realm.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlansFromRealmUseCase_Factory implements Factory<GetReadingPlansFromRealmUseCase> {
  private final Provider<RealmHelper> realmHelperProvider;

  public GetReadingPlansFromRealmUseCase_Factory(Provider<RealmHelper> realmHelperProvider) {
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public GetReadingPlansFromRealmUseCase get() {
    return newInstance(realmHelperProvider.get());
  }

  public static GetReadingPlansFromRealmUseCase_Factory create(
      Provider<RealmHelper> realmHelperProvider) {
    return new GetReadingPlansFromRealmUseCase_Factory(realmHelperProvider);
  }

  /**
   * Builds the use case directly from a RealmHelper without going through any provider.
   */
  public static GetReadingPlansFromRealmUseCase newInstance(RealmHelper realmHelper) {
    return new GetReadingPlansFromRealmUseCase(realmHelper);
  }
}
