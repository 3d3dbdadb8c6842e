/*
 * Creates GetLastSyncTimeUseCase from an Android Context that get() resolves from the injected
 * provider on every call, before delegating to newInstance().
 */
package com.lanmetra.esv.sync.domain.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastSyncTimeUseCase_Factory implements Factory<GetLastSyncTimeUseCase> {
  private final Provider<Context> contextProvider;

  public GetLastSyncTimeUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLastSyncTimeUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static GetLastSyncTimeUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetLastSyncTimeUseCase_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can build the use case here without a Provider.
   */
  public static GetLastSyncTimeUseCase newInstance(Context context) {
    return new GetLastSyncTimeUseCase(context);
  }
}
