/*
 * Builds AddItemForConflictResolutionUseCase around a NotesConflictsDataSource that get() resolves
 * from the stored provider; create() and the constructor only store that provider.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.sync.data.NotesConflictsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemForConflictResolutionUseCase_Factory implements Factory<AddItemForConflictResolutionUseCase> {
  private final Provider<NotesConflictsDataSource> conflictStorageProvider;

  public AddItemForConflictResolutionUseCase_Factory(
      Provider<NotesConflictsDataSource> conflictStorageProvider) {
    this.conflictStorageProvider = conflictStorageProvider;
  }

  @Override
  public AddItemForConflictResolutionUseCase get() {
    return newInstance(conflictStorageProvider.get());
  }

  public static AddItemForConflictResolutionUseCase_Factory create(
      Provider<NotesConflictsDataSource> conflictStorageProvider) {
    return new AddItemForConflictResolutionUseCase_Factory(conflictStorageProvider);
  }

  /**
   * Direct construction for callers that already hold the conflict storage; get() uses this same
   * method, so there is one place where the use case is built.
   */
  public static AddItemForConflictResolutionUseCase newInstance(
      NotesConflictsDataSource conflictStorage) {
    return new AddItemForConflictResolutionUseCase(conflictStorage);
  }
}
