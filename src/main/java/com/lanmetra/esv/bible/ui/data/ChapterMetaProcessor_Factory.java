/*
 * Creates ChapterMetaProcessor through its no-argument constructor. The factory holds no state, so
 * create() hands out one shared instance from a holder class, while get() and newInstance() build
 * a new processor on each call.
 */
package com.lanmetra.esv.bible.ui.data;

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

  private static final class InstanceHolder {
    private static final ChapterMetaProcessor_Factory INSTANCE = new ChapterMetaProcessor_Factory();
  }
}
