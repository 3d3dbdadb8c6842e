/*
 * Supplies a RealmHelper made by the static RealmMigrationsModule.INSTANCE from an Android
 * Context. The Context is resolved on each get() call, and the result is checked for null.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.realm.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmMigrationsModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final Provider<Context> contextProvider;

  public RealmMigrationsModule_ProvideRealmHelperFactory(Provider<Context> contextProvider) {
    // Only the provider is stored, so no Context is looked up until get() is called.
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmHelper get() {
    return provideRealmHelper(contextProvider.get());
  }

  public static RealmMigrationsModule_ProvideRealmHelperFactory create(
      Provider<Context> contextProvider) {
    return new RealmMigrationsModule_ProvideRealmHelperFactory(contextProvider);
  }

  public static RealmHelper provideRealmHelper(Context context) {
    // A null return from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RealmMigrationsModule.INSTANCE.provideRealmHelper(context));
  }
}
