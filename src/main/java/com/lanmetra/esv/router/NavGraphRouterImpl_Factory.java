/*
 * Creates NavGraphRouterImpl, which takes no dependencies; because the factory holds no state,
 * create() returns one shared factory, while get() still builds a new router on each call.
 */
package com.lanmetra.esv.router;

import dagger.internal.Factory;

public final class NavGraphRouterImpl_Factory implements Factory<NavGraphRouterImpl> {
  @Override
  public NavGraphRouterImpl get() {
    return newInstance();
  }

  public static NavGraphRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavGraphRouterImpl newInstance() {
    return new NavGraphRouterImpl();
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, so the shared factory is
   * created lazily and exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final NavGraphRouterImpl_Factory INSTANCE = new NavGraphRouterImpl_Factory();
  }
}
