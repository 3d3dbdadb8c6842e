/*
 * Supplies ImageDownloader objects for dependency injection; because there are no dependencies,
 * one shared factory serves every request.
 */
package com.lanmetra.esv.library.data;

import dagger.internal.Factory;

public final class ImageDownloader_Factory implements Factory<ImageDownloader> {
  @Override
  public ImageDownloader get() {
    return newInstance();
  }

  public static ImageDownloader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageDownloader newInstance() {
    return new ImageDownloader();
  }

  /**
   * The holder class defers creating that factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final ImageDownloader_Factory INSTANCE = new ImageDownloader_Factory();
  }
}
