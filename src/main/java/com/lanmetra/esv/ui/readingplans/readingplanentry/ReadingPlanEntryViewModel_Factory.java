/*
 * Builds ReadingPlanEntryViewModel instances from six use case Providers. The Providers are stored
 * at construction and consulted only when get() runs. Each get() pulls one value from every
 * Provider and passes them to newInstance, which calls the ViewModel constructor. create wraps
 * Providers into a factory, while newInstance lets a caller that already holds the six use cases
 * build the ViewModel without any Providers.
 */
package com.lanmetra.esv.ui.readingplans.readingplanentry;

import com.lanmetra.esv.readingplans.domain.interactor.DownloadReadingPlanEntriesUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntriesCountUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntryReadingsCountUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanFlowUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.SyncReadingPlanProgressUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.UpdateReadingPlanProgressUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingPlanEntryViewModel_Factory implements Factory<ReadingPlanEntryViewModel> {
  /**
   * Provider fields are kept unresolved, so building the factory does not create any use case.
   */
  private final Provider<GetReadingPlanFlowUseCase> getReadingPlanFlowProvider;

  private final Provider<GetReadingPlanEntriesCountUseCase> getEntriesCountProvider;

  private final Provider<GetReadingPlanEntryReadingsCountUseCase> getReadingsCountProvider;

  private final Provider<DownloadReadingPlanEntriesUseCase> downloadEntriesProvider;

  private final Provider<UpdateReadingPlanProgressUseCase> updatePlanProgressProvider;

  private final Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider;

  /**
   * Assigns each Provider to its field without calling get(), so a Provider that would fail only
   * fails later, inside get().
   */
  public ReadingPlanEntryViewModel_Factory(
      Provider<GetReadingPlanFlowUseCase> getReadingPlanFlowProvider,
      Provider<GetReadingPlanEntriesCountUseCase> getEntriesCountProvider,
      Provider<GetReadingPlanEntryReadingsCountUseCase> getReadingsCountProvider,
      Provider<DownloadReadingPlanEntriesUseCase> downloadEntriesProvider,
      Provider<UpdateReadingPlanProgressUseCase> updatePlanProgressProvider,
      Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider) {
    this.getReadingPlanFlowProvider = getReadingPlanFlowProvider;
    this.getEntriesCountProvider = getEntriesCountProvider;
    this.getReadingsCountProvider = getReadingsCountProvider;
    this.downloadEntriesProvider = downloadEntriesProvider;
    this.updatePlanProgressProvider = updatePlanProgressProvider;
    this.syncPlanProgressProvider = syncPlanProgressProvider;
  }

  /**
   * Returns a distinct ViewModel object on every call, because newInstance always uses new;
   * whether the use cases themselves are reused depends on how their Providers are scoped.
   */
  @Override
  public ReadingPlanEntryViewModel get() {
    return newInstance(getReadingPlanFlowProvider.get(), getEntriesCountProvider.get(), getReadingsCountProvider.get(), downloadEntriesProvider.get(), updatePlanProgressProvider.get(), syncPlanProgressProvider.get());
  }

  /**
   * Only forwards its Providers to the constructor, in the same order, and does not call any of
   * them.
   */
  public static ReadingPlanEntryViewModel_Factory create(
      Provider<GetReadingPlanFlowUseCase> getReadingPlanFlowProvider,
      Provider<GetReadingPlanEntriesCountUseCase> getEntriesCountProvider,
      Provider<GetReadingPlanEntryReadingsCountUseCase> getReadingsCountProvider,
      Provider<DownloadReadingPlanEntriesUseCase> downloadEntriesProvider,
      Provider<UpdateReadingPlanProgressUseCase> updatePlanProgressProvider,
      Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider) {
    return new ReadingPlanEntryViewModel_Factory(getReadingPlanFlowProvider, getEntriesCountProvider, getReadingsCountProvider, downloadEntriesProvider, updatePlanProgressProvider, syncPlanProgressProvider);
  }

  /**
   * Passes the six use cases straight to the ViewModel constructor in this order. Changing the
   * constructor's parameters requires changing this call, get() and the Provider fields together.
   */
  public static ReadingPlanEntryViewModel newInstance(GetReadingPlanFlowUseCase getReadingPlanFlowUseCase,
      GetReadingPlanEntriesCountUseCase getReadingPlanEntriesCountUseCase,
      GetReadingPlanEntryReadingsCountUseCase getReadingPlanEntryReadingsCountUseCase,
      DownloadReadingPlanEntriesUseCase downloadReadingPlanEntriesUseCase,
      UpdateReadingPlanProgressUseCase updateReadingPlanProgressUseCase,
      SyncReadingPlanProgressUseCase syncReadingPlanProgressUseCase) {
    return new ReadingPlanEntryViewModel(getReadingPlanFlowUseCase, getReadingPlanEntriesCountUseCase, getReadingPlanEntryReadingsCountUseCase, downloadReadingPlanEntriesUseCase, updateReadingPlanProgressUseCase, syncReadingPlanProgressUseCase);
  }
}
