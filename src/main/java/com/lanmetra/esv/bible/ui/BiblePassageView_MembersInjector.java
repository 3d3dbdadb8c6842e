/*
 * Performs field injection on BiblePassageView. injectMembers takes one FormattedBibleTextSource
 * from the stored provider and assigns it directly to the view's formattedBibleTextSource field.
 * The static injectFormattedBibleTextSource does only the assignment, for callers that already
 * hold the value.
 */
package com.lanmetra.esv.bible.ui;

import com.lanmetra.esv.bible.ui.data.FormattedBibleTextSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiblePassageView_MembersInjector implements MembersInjector<BiblePassageView> {
  private final Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider;

  public BiblePassageView_MembersInjector(
      Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider) {
    this.formattedBibleTextSourceProvider = formattedBibleTextSourceProvider;
  }

  public static MembersInjector<BiblePassageView> create(
      Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider) {
    return new BiblePassageView_MembersInjector(formattedBibleTextSourceProvider);
  }

  @Override
  public void injectMembers(BiblePassageView instance) {
    // The provider is queried on every injectMembers call; whether views share one source depends
    // on that provider's scope.
    injectFormattedBibleTextSource(instance, formattedBibleTextSourceProvider.get());
  }

  public static void injectFormattedBibleTextSource(BiblePassageView instance,
      FormattedBibleTextSource formattedBibleTextSource) {
    // Writes the field directly, so it cannot be private; any earlier value is overwritten.
    instance.formattedBibleTextSource = formattedBibleTextSource;
  }
}
