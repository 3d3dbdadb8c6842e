/*
 * Exposes BibleTextDataModule's provideChapterTextProcessor as a Dagger Factory for
 * BiblePassageTextProcessor. It takes the same three inputs as BiblePassageTextProcessor_Factory:
 * a Context, a BibleRefNavigator and a TagMechanic. Instead of calling the constructor, it routes
 * them through the module method on BibleTextDataModule.INSTANCE. Providers are stored at
 * construction and read on each get(), so every call fetches fresh inputs and calls the module
 * again.
 */
package com.lanmetra.esv.bible.ui.di;

import android.content.Context;

import com.lanmetra.esv.bible.ui.data.BiblePassageTextProcessor;
import com.lanmetra.esv.bible.ui.data.TagMechanic;
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextDataModule_ProvideChapterTextProcessorFactory implements Factory<BiblePassageTextProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<BibleRefNavigator> refNavigatorProvider;

  private final Provider<TagMechanic> tagMechanicProvider;

  public BibleTextDataModule_ProvideChapterTextProcessorFactory(
      Provider<Context> contextProvider, Provider<BibleRefNavigator> refNavigatorProvider,
      Provider<TagMechanic> tagMechanicProvider) {
    this.contextProvider = contextProvider;
    this.refNavigatorProvider = refNavigatorProvider;
    this.tagMechanicProvider = tagMechanicProvider;
  }

  @Override
  public BiblePassageTextProcessor get() {
    return provideChapterTextProcessor(contextProvider.get(), refNavigatorProvider.get(), tagMechanicProvider.get());
  }

  public static BibleTextDataModule_ProvideChapterTextProcessorFactory create(
      Provider<Context> contextProvider, Provider<BibleRefNavigator> refNavigatorProvider,
      Provider<TagMechanic> tagMechanicProvider) {
    return new BibleTextDataModule_ProvideChapterTextProcessorFactory(contextProvider, refNavigatorProvider, tagMechanicProvider);
  }

  public static BiblePassageTextProcessor provideChapterTextProcessor(Context context,
      BibleRefNavigator refNavigator, TagMechanic tagMechanic) {
    // checkNotNullFromProvides throws if the module method returns null, so this path never hands
    // out a null processor.
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideChapterTextProcessor(context, refNavigator, tagMechanic));
  }
}
