/*
 * Assembles InternalSyncUserAnnotationsUseCase for Dagger from fourteen dependencies. Twelve are
 * use cases: they read active, deleted and remote items, set and hard-delete items locally,
 * create, update and delete them remotely, read and write the last sync time, queue items for
 * conflict resolution and check login. The other two are a NetworkManager and a CrashReporter. The
 * constructor and create just keep the providers, so no dependency is built when the factory is
 * wired. get resolves all fourteen in one pass and forwards them to newInstance, which alone calls
 * the use case constructor. The provider fields, the get arguments and the create and newInstance
 * parameters all share one order.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.sync.domain.interactor.AddItemForConflictResolutionUseCase;
import com.lanmetra.esv.sync.domain.interactor.GetLastSyncTimeUseCase;
import com.lanmetra.esv.sync.domain.interactor.SetLastSyncTimeUseCase;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;
import com.lanmetra.esv.utils.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalSyncUserAnnotationsUseCase_Factory implements Factory<InternalSyncUserAnnotationsUseCase> {
  /**
   * Held as a Provider rather than an instance, so resolving the dependency, and whatever it in
   * turn needs, waits until get is called. The same holds for the thirteen fields below.
   */
  private final Provider<GetActiveLocalItemsUseCase> getActiveLocalItemsProvider;

  private final Provider<GetDeletedLocalItemsUseCase> getDeletedLocalItemsProvider;

  private final Provider<GetRemoteItemsUseCase> getRemoteItemsProvider;

  private final Provider<SetItemLocallyUseCase> setItemLocallyProvider;

  private final Provider<CreateRemoteItemUseCase> createItemRemotelyProvider;

  private final Provider<UpdateRemoteItemUseCase> updateItemRemotelyProvider;

  private final Provider<HardDeleteItemLocallyUseCase> hardDeleteItemLocallyProvider;

  private final Provider<DeleteItemRemotelyUseCase> deleteItemRemotelyProvider;

  private final Provider<GetLastSyncTimeUseCase> getLastSyncTimeProvider;

  private final Provider<SetLastSyncTimeUseCase> setLastSyncTimeProvider;

  private final Provider<AddItemForConflictResolutionUseCase> addItemForConflictResolutionProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider only
   * fails, with a NullPointerException, when get reaches it.
   */
  public InternalSyncUserAnnotationsUseCase_Factory(
      Provider<GetActiveLocalItemsUseCase> getActiveLocalItemsProvider,
      Provider<GetDeletedLocalItemsUseCase> getDeletedLocalItemsProvider,
      Provider<GetRemoteItemsUseCase> getRemoteItemsProvider,
      Provider<SetItemLocallyUseCase> setItemLocallyProvider,
      Provider<CreateRemoteItemUseCase> createItemRemotelyProvider,
      Provider<UpdateRemoteItemUseCase> updateItemRemotelyProvider,
      Provider<HardDeleteItemLocallyUseCase> hardDeleteItemLocallyProvider,
      Provider<DeleteItemRemotelyUseCase> deleteItemRemotelyProvider,
      Provider<GetLastSyncTimeUseCase> getLastSyncTimeProvider,
      Provider<SetLastSyncTimeUseCase> setLastSyncTimeProvider,
      Provider<AddItemForConflictResolutionUseCase> addItemForConflictResolutionProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.getActiveLocalItemsProvider = getActiveLocalItemsProvider;
    this.getDeletedLocalItemsProvider = getDeletedLocalItemsProvider;
    this.getRemoteItemsProvider = getRemoteItemsProvider;
    this.setItemLocallyProvider = setItemLocallyProvider;
    this.createItemRemotelyProvider = createItemRemotelyProvider;
    this.updateItemRemotelyProvider = updateItemRemotelyProvider;
    this.hardDeleteItemLocallyProvider = hardDeleteItemLocallyProvider;
    this.deleteItemRemotelyProvider = deleteItemRemotelyProvider;
    this.getLastSyncTimeProvider = getLastSyncTimeProvider;
    this.setLastSyncTimeProvider = setLastSyncTimeProvider;
    this.addItemForConflictResolutionProvider = addItemForConflictResolutionProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public InternalSyncUserAnnotationsUseCase get() {
    // Resolves the fourteen providers left to right, from active local items through the crash
    // reporter, then builds the use case. Every call asks each provider again and constructs a new
    // use case, so whether dependencies are shared across calls depends only on how those
    // providers were bound. If, say, the eighth provider for remote deletion throws, the first
    // seven have already been resolved, the rest are not asked and nothing is constructed.
    return newInstance(getActiveLocalItemsProvider.get(), getDeletedLocalItemsProvider.get(), getRemoteItemsProvider.get(), setItemLocallyProvider.get(), createItemRemotelyProvider.get(), updateItemRemotelyProvider.get(), hardDeleteItemLocallyProvider.get(), deleteItemRemotelyProvider.get(), getLastSyncTimeProvider.get(), setLastSyncTimeProvider.get(), addItemForConflictResolutionProvider.get(), isLoggedInProvider.get(), networkManagerProvider.get(), crashReporterProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same fourteen providers in the same
   * order. It returns a new factory and resolves nothing.
   */
  public static InternalSyncUserAnnotationsUseCase_Factory create(
      Provider<GetActiveLocalItemsUseCase> getActiveLocalItemsProvider,
      Provider<GetDeletedLocalItemsUseCase> getDeletedLocalItemsProvider,
      Provider<GetRemoteItemsUseCase> getRemoteItemsProvider,
      Provider<SetItemLocallyUseCase> setItemLocallyProvider,
      Provider<CreateRemoteItemUseCase> createItemRemotelyProvider,
      Provider<UpdateRemoteItemUseCase> updateItemRemotelyProvider,
      Provider<HardDeleteItemLocallyUseCase> hardDeleteItemLocallyProvider,
      Provider<DeleteItemRemotelyUseCase> deleteItemRemotelyProvider,
      Provider<GetLastSyncTimeUseCase> getLastSyncTimeProvider,
      Provider<SetLastSyncTimeUseCase> setLastSyncTimeProvider,
      Provider<AddItemForConflictResolutionUseCase> addItemForConflictResolutionProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new InternalSyncUserAnnotationsUseCase_Factory(getActiveLocalItemsProvider, getDeletedLocalItemsProvider, getRemoteItemsProvider, setItemLocallyProvider, createItemRemotelyProvider, updateItemRemotelyProvider, hardDeleteItemLocallyProvider, deleteItemRemotelyProvider, getLastSyncTimeProvider, setLastSyncTimeProvider, addItemForConflictResolutionProvider, isLoggedInProvider, networkManagerProvider, crashReporterProvider);
  }

  /**
   * Builds the use case from ready instances, bypassing providers. The short parameter names map
   * one to one, in order, onto the provider fields: for example, the third, griuc, is the value
   * from getRemoteItemsProvider and the twelfth, iliuc, is the value from isLoggedInProvider.
   */
  public static InternalSyncUserAnnotationsUseCase newInstance(
      GetActiveLocalItemsUseCase galiuc, GetDeletedLocalItemsUseCase gdliuc,
      GetRemoteItemsUseCase griuc, SetItemLocallyUseCase siluc, CreateRemoteItemUseCase criuc,
      UpdateRemoteItemUseCase uriuc, HardDeleteItemLocallyUseCase hdiluc,
      DeleteItemRemotelyUseCase diruc, GetLastSyncTimeUseCase glstuc, SetLastSyncTimeUseCase slstuc,
      AddItemForConflictResolutionUseCase aifcruc, IsLoggedInUseCase iliuc, NetworkManager manager,
      CrashReporter reporter) {
    return new InternalSyncUserAnnotationsUseCase(galiuc, gdliuc, griuc, siluc, criuc, uriuc, hdiluc, diruc, glstuc, slstuc, aifcruc, iliuc, manager, reporter);
  }
}
