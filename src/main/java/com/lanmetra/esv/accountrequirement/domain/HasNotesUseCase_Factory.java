/*
 * Supplies HasNotesUseCase, built from GetActiveNotesFlowUseCase rather than from the
 * GetActiveNotesUseCase that ExportUserDataUseCase takes.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasNotesUseCase_Factory implements Factory<HasNotesUseCase> {
  private final Provider<GetActiveNotesFlowUseCase> getActiveNotesProvider;

  public HasNotesUseCase_Factory(Provider<GetActiveNotesFlowUseCase> getActiveNotesProvider) {
    this.getActiveNotesProvider = getActiveNotesProvider;
  }

  @Override
  public HasNotesUseCase get() {
    // Each call resolves the provider and constructs a new HasNotesUseCase.
    return newInstance(getActiveNotesProvider.get());
  }

  public static HasNotesUseCase_Factory create(
      Provider<GetActiveNotesFlowUseCase> getActiveNotesProvider) {
    return new HasNotesUseCase_Factory(getActiveNotesProvider);
  }

  public static HasNotesUseCase newInstance(GetActiveNotesFlowUseCase getActiveNotes) {
    return new HasNotesUseCase(getActiveNotes);
  }
}
