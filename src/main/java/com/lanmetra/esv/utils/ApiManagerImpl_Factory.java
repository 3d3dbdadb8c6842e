/*
 * Builds ApiManagerImpl objects that need no dependencies. get() returns a new one on every call.
 */
package com.lanmetra.esv.utils;

import dagger.internal.Factory;

public final class ApiManagerImpl_Factory implements Factory<ApiManagerImpl> {
  @Override
  public ApiManagerImpl get() {
    return newInstance();
  }

  public static ApiManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiManagerImpl newInstance() {
    return new ApiManagerImpl();
  }

  /**
   * Lazy holder: the single factory that create() returns is built on first use.
   */
  private static final class InstanceHolder {
    private static final ApiManagerImpl_Factory INSTANCE = new ApiManagerImpl_Factory();
  }
}
