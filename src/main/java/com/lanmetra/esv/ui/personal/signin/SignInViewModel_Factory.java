/*
 * Builds SignInViewModel instances for Dagger. get pulls a LogInUseCase from the provider on every
 * call and passes it to newInstance, so each call yields a new view model; newInstance alone lets
 * a caller supply the use case directly.
 */
package com.lanmetra.esv.ui.personal.signin;

import com.lanmetra.esv.user.domain.interactor.LogInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<LogInUseCase> logInProvider;

  public SignInViewModel_Factory(Provider<LogInUseCase> logInProvider) {
    this.logInProvider = logInProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance(logInProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<LogInUseCase> logInProvider) {
    return new SignInViewModel_Factory(logInProvider);
  }

  public static SignInViewModel newInstance(LogInUseCase logIn) {
    return new SignInViewModel(logIn);
  }
}
