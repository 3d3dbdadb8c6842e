/*
 * Supplies ChapterTextProcessor objects for Dagger, taking a Context from the held provider each
 * time get() runs and passing it to newInstance, so every call returns a new processor.
 */
package com.lanmetra.esv.data.bible;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterTextProcessor_Factory implements Factory<ChapterTextProcessor> {
  private final Provider<Context> contextProvider;

  public ChapterTextProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChapterTextProcessor get() {
    return newInstance(contextProvider.get());
  }

  public static ChapterTextProcessor_Factory create(Provider<Context> contextProvider) {
    return new ChapterTextProcessor_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a Context; get() goes
   * through it too.
   */
  public static ChapterTextProcessor newInstance(Context context) {
    return new ChapterTextProcessor(context);
  }
}
