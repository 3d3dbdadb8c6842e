/*
 * Builds a BibleVerseXmlResDataSource from an Android Context taken from a provider. get() fetches
 * the context on every call and constructs a new data source through newInstance.
 */
package com.lanmetra.esv.search.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibleVerseXmlResDataSource_Factory implements Factory<BibleVerseXmlResDataSource> {
  private final Provider<Context> contextProvider;

  public BibleVerseXmlResDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleVerseXmlResDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static BibleVerseXmlResDataSource_Factory create(Provider<Context> contextProvider) {
    return new BibleVerseXmlResDataSource_Factory(contextProvider);
  }

  /**
   * Static, so a caller holding a Context can build the data source without a provider.
   */
  public static BibleVerseXmlResDataSource newInstance(Context context) {
    return new BibleVerseXmlResDataSource(context);
  }
}
