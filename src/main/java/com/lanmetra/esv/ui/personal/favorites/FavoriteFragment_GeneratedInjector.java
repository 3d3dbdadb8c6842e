/*
 * Declares the single method through which a FavoriteFragment receives its dependencies.
 */
package com.lanmetra.esv.ui.personal.favorites;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
