/*
 * Hands Dagger new ChapterMetaProcessor objects; they take no dependencies, so get() simply calls
 * newInstance.
 */
package com.lanmetra.esv.data.bible;

import dagger.internal.Factory;

public final class ChapterMetaProcessor_Factory implements Factory<ChapterMetaProcessor> {
  @Override
  public ChapterMetaProcessor get() {
    return newInstance();
  }

  public static ChapterMetaProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChapterMetaProcessor newInstance() {
    return new ChapterMetaProcessor();
  }

  /**
   * The holder class defers building the shared factory until create() first runs, and every later
   * create() returns that same instance.
   */
  private static final class InstanceHolder {
    private static final ChapterMetaProcessor_Factory INSTANCE = new ChapterMetaProcessor_Factory();
  }
}
