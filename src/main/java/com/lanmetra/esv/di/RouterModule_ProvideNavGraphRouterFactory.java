/*
 * Supplies a NavGraphRouter by asking the RouterModule instance it was given. It needs no other
 * dependencies, and each get() calls the module again, null-checking the result.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.routing.graphs.NavGraphRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideNavGraphRouterFactory implements Factory<NavGraphRouter> {
  private final RouterModule module;

  public RouterModule_ProvideNavGraphRouterFactory(RouterModule module) {
    this.module = module;
  }

  @Override
  public NavGraphRouter get() {
    return provideNavGraphRouter(module);
  }

  public static RouterModule_ProvideNavGraphRouterFactory create(RouterModule module) {
    return new RouterModule_ProvideNavGraphRouterFactory(module);
  }

  public static NavGraphRouter provideNavGraphRouter(RouterModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavGraphRouter());
  }
}
