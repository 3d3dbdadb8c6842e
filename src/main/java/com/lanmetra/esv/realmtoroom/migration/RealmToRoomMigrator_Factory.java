/*
 * Supplies a RealmToRoomMigrator built from an array of migrations that one provider supplies on
 * every get() call.
 */
package com.lanmetra.esv.realmtoroom.migration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmToRoomMigrator_Factory implements Factory<RealmToRoomMigrator> {
  private final Provider<RealmToRoomMigration[]> migrationsProvider;

  public RealmToRoomMigrator_Factory(Provider<RealmToRoomMigration[]> migrationsProvider) {
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public RealmToRoomMigrator get() {
    return newInstance(migrationsProvider.get());
  }

  public static RealmToRoomMigrator_Factory create(
      Provider<RealmToRoomMigration[]> migrationsProvider) {
    return new RealmToRoomMigrator_Factory(migrationsProvider);
  }

  /**
   * Because the parameter is varargs, the array from get() is passed through as the array itself
   * rather than wrapped; an empty array reaches the constructor as zero migrations.
   */
  public static RealmToRoomMigrator newInstance(RealmToRoomMigration... migrations) {
    return new RealmToRoomMigrator(migrations);
  }
}
