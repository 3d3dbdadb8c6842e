/*
 * Produces GetReadingPlanFromRealmUseCase objects and, unlike the repository-based factories
 * beside it, depends on a RealmHelper provider; each get() resolves that provider and passes the
 * result to newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.realm.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlanFromRealmUseCase_Factory implements Factory<GetReadingPlanFromRealmUseCase> {
  private final Provider<RealmHelper> realmHelperProvider;

  public GetReadingPlanFromRealmUseCase_Factory(Provider<RealmHelper> realmHelperProvider) {
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public GetReadingPlanFromRealmUseCase get() {
    // The RealmHelper is looked up on each call and not kept, so its lifetime is governed by the
    // provider's scope rather than by this factory.
    return newInstance(realmHelperProvider.get());
  }

  public static GetReadingPlanFromRealmUseCase_Factory create(
      Provider<RealmHelper> realmHelperProvider) {
    return new GetReadingPlanFromRealmUseCase_Factory(realmHelperProvider);
  }

  public static GetReadingPlanFromRealmUseCase newInstance(RealmHelper realmHelper) {
    return new GetReadingPlanFromRealmUseCase(realmHelper);
  }
}
