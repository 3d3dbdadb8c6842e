/*
 * Exposes BibleTextDataModule's provideChapterMetaProcessor as a Dagger Factory. Unlike
 * ChapterMetaProcessor_Factory, which calls the constructor, this factory delegates to the
 * module's single INSTANCE. A null result throws through checkNotNullFromProvides. The stateless
 * factory is shared through a holder class.
 */
package com.lanmetra.esv.bible.ui.di;

import com.lanmetra.esv.bible.ui.data.ChapterMetaProcessor;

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

  public static ChapterMetaProcessor provideChapterMetaProcessor() {
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideChapterMetaProcessor());
  }

  private static final class InstanceHolder {
    private static final BibleTextDataModule_ProvideChapterMetaProcessorFactory INSTANCE = new BibleTextDataModule_ProvideChapterMetaProcessorFactory();
  }
}
