/*
 * Supplies BibleTextMemCache objects from BibleTextDataModule, which needs no inputs for them, so
 * a single stateless factory is shared by all users.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.data.bible.BibleTextMemCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BibleTextDataModule_ProvideBibleTextMemCacheFactory implements Factory<BibleTextMemCache> {
  @Override
  public BibleTextMemCache get() {
    return provideBibleTextMemCache();
  }

  public static BibleTextDataModule_ProvideBibleTextMemCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BibleTextMemCache provideBibleTextMemCache() {
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideBibleTextMemCache());
  }

  /**
   * Holder idiom: the JVM initializes this nested class, and so the shared factory, on the first
   * create() call, lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final BibleTextDataModule_ProvideBibleTextMemCacheFactory INSTANCE = new BibleTextDataModule_ProvideBibleTextMemCacheFactory();
  }
}
