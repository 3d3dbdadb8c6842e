/*
 * Creates SetLastSyncTimeUseCase from an Android Context, resolving the context from the stored
 * provider each time get() is called and passing it to newInstance().
 */
package com.lanmetra.esv.sync.domain.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLastSyncTimeUseCase_Factory implements Factory<SetLastSyncTimeUseCase> {
  private final Provider<Context> contextProvider;

  public SetLastSyncTimeUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SetLastSyncTimeUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static SetLastSyncTimeUseCase_Factory create(Provider<Context> contextProvider) {
    return new SetLastSyncTimeUseCase_Factory(contextProvider);
  }

  /**
   * Builds the use case directly from a Context that the caller already has; get() goes through
   * here as well.
   */
  public static SetLastSyncTimeUseCase newInstance(Context context) {
    return new SetLastSyncTimeUseCase(context);
  }
}
