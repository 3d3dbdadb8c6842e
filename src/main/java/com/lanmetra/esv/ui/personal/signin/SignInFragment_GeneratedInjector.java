/*
 * Declares the hook through which a component injects a SignInFragment.
 */
package com.lanmetra.esv.ui.personal.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
