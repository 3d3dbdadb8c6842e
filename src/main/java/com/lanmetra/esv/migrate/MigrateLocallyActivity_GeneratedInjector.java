/*
 * Declares the single hook through which the DI component injects the fields of
 * MigrateLocallyActivity.
 */
package com.lanmetra.esv.migrate;

public interface MigrateLocallyActivity_GeneratedInjector {
  void injectMigrateLocallyActivity(MigrateLocallyActivity migrateLocallyActivity);
}
