/*
 * Supplies a RealmHelper for injection by passing a Context from its provider to
 * DatabaseModule.INSTANCE and refusing a null result.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.realm.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideRealmHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Fetches the Context on every call; which Context arrives depends on how contextProvider is
   * bound.
   */
  @Override
  public RealmHelper get() {
    return provideRealmHelper(contextProvider.get());
  }

  public static DatabaseModule_ProvideRealmHelperFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideRealmHelperFactory(contextProvider);
  }

  /**
   * Static so a Context already at hand can be passed directly.
   */
  public static RealmHelper provideRealmHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRealmHelper(context));
  }
}
