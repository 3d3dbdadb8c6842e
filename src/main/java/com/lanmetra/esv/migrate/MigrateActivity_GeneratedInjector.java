/*
 * Declares the single hook through which the DI component injects the fields of MigrateActivity.
 */
package com.lanmetra.esv.migrate;

public interface MigrateActivity_GeneratedInjector {
  void injectMigrateActivity(MigrateActivity migrateActivity);
}
