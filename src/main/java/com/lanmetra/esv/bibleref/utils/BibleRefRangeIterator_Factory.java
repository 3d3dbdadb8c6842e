/*
 * Dagger Factory that supplies a BibleRefRangeIterator built from a BibleRefRange and a
 * BibleRefNavigator, each taken from its own Provider. create wraps the two providers, and get
 * resolves them and passes them to newInstance, which calls the constructor.
 */
package com.lanmetra.esv.bibleref.utils;

import com.telvebex.bibleref.BibleRefRange;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibleRefRangeIterator_Factory implements Factory<BibleRefRangeIterator> {
  private final Provider<BibleRefRange> rangeProvider;

  private final Provider<BibleRefNavigator> navigatorProvider;

  public BibleRefRangeIterator_Factory(Provider<BibleRefRange> rangeProvider,
      Provider<BibleRefNavigator> navigatorProvider) {
    this.rangeProvider = rangeProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BibleRefRangeIterator get() {
    // Java evaluates arguments left to right, so the range provider is queried before the
    // navigator provider, and each call yields a new iterator.
    return newInstance(rangeProvider.get(), navigatorProvider.get());
  }

  public static BibleRefRangeIterator_Factory create(Provider<BibleRefRange> rangeProvider,
      Provider<BibleRefNavigator> navigatorProvider) {
    return new BibleRefRangeIterator_Factory(rangeProvider, navigatorProvider);
  }

  public static BibleRefRangeIterator newInstance(BibleRefRange range,
      BibleRefNavigator navigator) {
    return new BibleRefRangeIterator(range, navigator);
  }
}
