/*
 * Supplies MigrateRealmDataUseCase to Dagger from a single RealmToRoomMigrator provider; get
 * resolves the migrator and newInstance passes it to the constructor.
 */
package com.lanmetra.esv.realmtoroom.domain;

import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateRealmDataUseCase_Factory implements Factory<MigrateRealmDataUseCase> {
  private final Provider<RealmToRoomMigrator> migratorProvider;

  public MigrateRealmDataUseCase_Factory(Provider<RealmToRoomMigrator> migratorProvider) {
    this.migratorProvider = migratorProvider;
  }

  @Override
  public MigrateRealmDataUseCase get() {
    // A new use case is built on every call; whether the migrator is shared between them depends
    // on how its provider is bound.
    return newInstance(migratorProvider.get());
  }

  public static MigrateRealmDataUseCase_Factory create(
      Provider<RealmToRoomMigrator> migratorProvider) {
    return new MigrateRealmDataUseCase_Factory(migratorProvider);
  }

  public static MigrateRealmDataUseCase newInstance(RealmToRoomMigrator migrator) {
    return new MigrateRealmDataUseCase(migrator);
  }
}
