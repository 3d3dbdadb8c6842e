/*
 * Supplies BibleTextMemCache objects by calling
 * BibleTextModule.INSTANCE.provideBibleTextMemCache() on each get(). A null result makes
 * checkNotNullFromProvides throw instead of passing null on.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.data.bible.BibleTextMemCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BibleTextModule_ProvideBibleTextMemCacheFactory implements Factory<BibleTextMemCache> {
  @Override
  public BibleTextMemCache get() {
    return provideBibleTextMemCache();
  }

  /**
   * Returns one shared factory instance; the holder class creates it only on first use, and the
   * factory holds no state of its own.
   */
  public static BibleTextModule_ProvideBibleTextMemCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BibleTextMemCache provideBibleTextMemCache() {
    return Preconditions.checkNotNullFromProvides(BibleTextModule.INSTANCE.provideBibleTextMemCache());
  }

  private static final class InstanceHolder {
    private static final BibleTextModule_ProvideBibleTextMemCacheFactory INSTANCE = new BibleTextModule_ProvideBibleTextMemCacheFactory();
  }
}
