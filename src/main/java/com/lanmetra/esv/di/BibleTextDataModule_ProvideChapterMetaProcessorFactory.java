/*
 * Supplies ChapterMetaProcessor objects from BibleTextDataModule, which needs no arguments for
 * them, so create() hands out one shared factory rather than building a new one.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.data.bible.ChapterMetaProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BibleTextDataModule_ProvideChapterMetaProcessorFactory implements Factory<ChapterMetaProcessor> {
  @Override
  public ChapterMetaProcessor get() {
    return provideChapterMetaProcessor();
  }

  public static BibleTextDataModule_ProvideChapterMetaProcessorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ChapterMetaProcessor provideChapterMetaProcessor() {
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideChapterMetaProcessor());
  }

  /**
   * This is loaded, and the factory built, only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BibleTextDataModule_ProvideChapterMetaProcessorFactory INSTANCE = new BibleTextDataModule_ProvideChapterMetaProcessorFactory();
  }
}
