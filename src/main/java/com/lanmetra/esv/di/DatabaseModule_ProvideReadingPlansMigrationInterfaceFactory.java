/*
 * Produces the ReadingPlansMigrationChecker used for injection by combining two use cases: one
 * about whether Realm library data needs migrating and one about reading-plans data. get()
 * resolves both providers, then the static method forwards them to DatabaseModule.INSTANCE and
 * rejects a null result. The class only wires these inputs together; any decision logic sits
 * behind the module's method.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.readingplans.migration.ReadingPlansMigrationChecker;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmLibraryDataMigrationUseCase;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmReadingPlansDataMigrationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReadingPlansMigrationInterfaceFactory implements Factory<ReadingPlansMigrationChecker> {
  private final Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider;

  private final Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider;

  public DatabaseModule_ProvideReadingPlansMigrationInterfaceFactory(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider) {
    this.needsLibraryMigrationProvider = needsLibraryMigrationProvider;
    this.needsReadingPlansMigrationProvider = needsReadingPlansMigrationProvider;
  }

  /**
   * The library-migration use case is resolved before the reading-plans one on each call, and the
   * pair is never cached.
   */
  @Override
  public ReadingPlansMigrationChecker get() {
    return provideReadingPlansMigrationInterface(needsLibraryMigrationProvider.get(), needsReadingPlansMigrationProvider.get());
  }

  public static DatabaseModule_ProvideReadingPlansMigrationInterfaceFactory create(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider) {
    return new DatabaseModule_ProvideReadingPlansMigrationInterfaceFactory(needsLibraryMigrationProvider, needsReadingPlansMigrationProvider);
  }

  /**
   * Public and static so code already holding both use cases can build the checker without
   * providers.
   */
  public static ReadingPlansMigrationChecker provideReadingPlansMigrationInterface(
      NeedsRealmLibraryDataMigrationUseCase needsLibraryMigration,
      NeedsRealmReadingPlansDataMigrationUseCase needsReadingPlansMigration) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReadingPlansMigrationInterface(needsLibraryMigration, needsReadingPlansMigration));
  }
}
