/*
 * Fills the dependency fields of a BibleScreenFragment for Dagger. The constructor or create
 * stores eight providers. injectMembers asks each provider for a value and writes it into the
 * matching fragment field through one static inject method per field. Those methods assign the
 * fields directly, so the fields cannot be private. Values are fetched again on every
 * injectMembers call, so whether two fragments share an object depends on each provider's scoping.
 * The static methods also let a caller set a single field without going through the providers.
 */
package com.lanmetra.esv.bible.screen;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.bible.data.BibleVerseDataSource;
import com.lanmetra.esv.bible.domain.interactor.ShareVerseUseCase;
import com.lanmetra.esv.bible.screen.copying.BibleTextCopyHelper;
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase;
import com.lanmetra.esv.notifications.domain.interactor.GetAppUpdateToBeShownUseCase;
import com.lanmetra.esv.notifications.domain.interactor.MarkAppUpdateAsShownUseCase;
import com.lanmetra.esv.review.MarkScreenShownUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BibleScreenFragment_MembersInjector implements MembersInjector<BibleScreenFragment> {
  /**
   * Each provider field serves exactly one fragment field, and none of them is called until
   * injectMembers runs.
   */
  private final Provider<BibleVerseDataSource> bibleVerseDataSourceProvider;

  private final Provider<GetActiveBookmarksUseCase> getBookmarksProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<GetAppUpdateToBeShownUseCase> getAppUpdateProvider;

  private final Provider<MarkAppUpdateAsShownUseCase> markAppUpdateAsShownProvider;

  private final Provider<BibleTextCopyHelper> bibleTextCopyHelperProvider;

  private final Provider<ShareVerseUseCase> shareVerseProvider;

  private final Provider<MarkScreenShownUseCase> markScreenShownProvider;

  /**
   * Only stores the providers and fetches no value, so building the injector does not create any
   * dependency.
   */
  public BibleScreenFragment_MembersInjector(
      Provider<BibleVerseDataSource> bibleVerseDataSourceProvider,
      Provider<GetActiveBookmarksUseCase> getBookmarksProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<GetAppUpdateToBeShownUseCase> getAppUpdateProvider,
      Provider<MarkAppUpdateAsShownUseCase> markAppUpdateAsShownProvider,
      Provider<BibleTextCopyHelper> bibleTextCopyHelperProvider,
      Provider<ShareVerseUseCase> shareVerseProvider,
      Provider<MarkScreenShownUseCase> markScreenShownProvider) {
    this.bibleVerseDataSourceProvider = bibleVerseDataSourceProvider;
    this.getBookmarksProvider = getBookmarksProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.getAppUpdateProvider = getAppUpdateProvider;
    this.markAppUpdateAsShownProvider = markAppUpdateAsShownProvider;
    this.bibleTextCopyHelperProvider = bibleTextCopyHelperProvider;
    this.shareVerseProvider = shareVerseProvider;
    this.markScreenShownProvider = markScreenShownProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, taking the same eight providers in the same
   * order as the constructor.
   */
  public static MembersInjector<BibleScreenFragment> create(
      Provider<BibleVerseDataSource> bibleVerseDataSourceProvider,
      Provider<GetActiveBookmarksUseCase> getBookmarksProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<GetAppUpdateToBeShownUseCase> getAppUpdateProvider,
      Provider<MarkAppUpdateAsShownUseCase> markAppUpdateAsShownProvider,
      Provider<BibleTextCopyHelper> bibleTextCopyHelperProvider,
      Provider<ShareVerseUseCase> shareVerseProvider,
      Provider<MarkScreenShownUseCase> markScreenShownProvider) {
    return new BibleScreenFragment_MembersInjector(bibleVerseDataSourceProvider, getBookmarksProvider, crashReporterProvider, getAppUpdateProvider, markAppUpdateAsShownProvider, bibleTextCopyHelperProvider, shareVerseProvider, markScreenShownProvider);
  }

  /**
   * Assigns the eight fields in declaration order. If a provider's get() throws, the fields
   * already assigned stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(BibleScreenFragment instance) {
    injectBibleVerseDataSource(instance, bibleVerseDataSourceProvider.get());
    injectGetBookmarks(instance, getBookmarksProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectGetAppUpdate(instance, getAppUpdateProvider.get());
    injectMarkAppUpdateAsShown(instance, markAppUpdateAsShownProvider.get());
    injectBibleTextCopyHelper(instance, bibleTextCopyHelperProvider.get());
    injectShareVerse(instance, shareVerseProvider.get());
    injectMarkScreenShown(instance, markScreenShownProvider.get());
  }

  /**
   * Like the other inject methods, this one assigns the field without a null check, so a null
   * supplied by a provider ends up in the fragment as null.
   */
  public static void injectBibleVerseDataSource(BibleScreenFragment instance,
      BibleVerseDataSource bibleVerseDataSource) {
    instance.bibleVerseDataSource = bibleVerseDataSource;
  }

  public static void injectGetBookmarks(BibleScreenFragment instance,
      GetActiveBookmarksUseCase getBookmarks) {
    instance.getBookmarks = getBookmarks;
  }

  public static void injectCrashReporter(BibleScreenFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectGetAppUpdate(BibleScreenFragment instance,
      GetAppUpdateToBeShownUseCase getAppUpdate) {
    instance.getAppUpdate = getAppUpdate;
  }

  public static void injectMarkAppUpdateAsShown(BibleScreenFragment instance,
      MarkAppUpdateAsShownUseCase markAppUpdateAsShown) {
    instance.markAppUpdateAsShown = markAppUpdateAsShown;
  }

  public static void injectBibleTextCopyHelper(BibleScreenFragment instance,
      BibleTextCopyHelper bibleTextCopyHelper) {
    instance.bibleTextCopyHelper = bibleTextCopyHelper;
  }

  public static void injectShareVerse(BibleScreenFragment instance, ShareVerseUseCase shareVerse) {
    instance.shareVerse = shareVerse;
  }

  /**
   * Last of the eight assignments. A new dependency needs its own provider field, a constructor
   * parameter, a matching create parameter, a line in injectMembers and a method like this one.
   */
  public static void injectMarkScreenShown(BibleScreenFragment instance,
      MarkScreenShownUseCase markScreenShown) {
    instance.markScreenShown = markScreenShown;
  }
}
