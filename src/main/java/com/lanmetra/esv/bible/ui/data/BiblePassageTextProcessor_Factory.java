/*
 * Creates BiblePassageTextProcessor for Dagger by calling its constructor with a Context, a
 * BibleRefNavigator and a TagMechanic. The three providers are captured once at construction.
 * get() queries each of them on every call, in that order, and passes the results to newInstance,
 * so each call yields a new processor. The static create() wraps providers in a factory, and the
 * static newInstance() builds a processor from values already in hand.
 */
package com.lanmetra.esv.bible.ui.data;

import android.content.Context;

import com.lanmetra.esv.bibleref.utils.BibleRefNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiblePassageTextProcessor_Factory implements Factory<BiblePassageTextProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<BibleRefNavigator> refNavigatorProvider;

  private final Provider<TagMechanic> tagMechanicProvider;

  public BiblePassageTextProcessor_Factory(Provider<Context> contextProvider,
      Provider<BibleRefNavigator> refNavigatorProvider,
      Provider<TagMechanic> tagMechanicProvider) {
    this.contextProvider = contextProvider;
    this.refNavigatorProvider = refNavigatorProvider;
    this.tagMechanicProvider = tagMechanicProvider;
  }

  @Override
  public BiblePassageTextProcessor get() {
    return newInstance(contextProvider.get(), refNavigatorProvider.get(), tagMechanicProvider.get());
  }

  public static BiblePassageTextProcessor_Factory create(Provider<Context> contextProvider,
      Provider<BibleRefNavigator> refNavigatorProvider,
      Provider<TagMechanic> tagMechanicProvider) {
    return new BiblePassageTextProcessor_Factory(contextProvider, refNavigatorProvider, tagMechanicProvider);
  }

  public static BiblePassageTextProcessor newInstance(Context context,
      BibleRefNavigator refNavigator, TagMechanic tagMechanic) {
    return new BiblePassageTextProcessor(context, refNavigator, tagMechanic);
  }
}
