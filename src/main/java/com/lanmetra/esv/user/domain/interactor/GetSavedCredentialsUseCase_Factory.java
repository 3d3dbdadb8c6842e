/*
 * Builds GetSavedCredentialsUseCase objects around an androidx CredentialManager. get() asks the
 * provider for a manager on each call and passes it to newInstance, which runs the constructor.
 * create wraps the provider.
 */
package com.lanmetra.esv.user.domain.interactor;

import androidx.credentials.CredentialManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedCredentialsUseCase_Factory implements Factory<GetSavedCredentialsUseCase> {
  private final Provider<CredentialManager> credentialManagerProvider;

  public GetSavedCredentialsUseCase_Factory(
      Provider<CredentialManager> credentialManagerProvider) {
    this.credentialManagerProvider = credentialManagerProvider;
  }

  @Override
  public GetSavedCredentialsUseCase get() {
    // A new use case comes back on every call, and the provider binding decides whether the
    // CredentialManager is shared between them.
    return newInstance(credentialManagerProvider.get());
  }

  public static GetSavedCredentialsUseCase_Factory create(
      Provider<CredentialManager> credentialManagerProvider) {
    return new GetSavedCredentialsUseCase_Factory(credentialManagerProvider);
  }

  public static GetSavedCredentialsUseCase newInstance(CredentialManager credentialManager) {
    return new GetSavedCredentialsUseCase(credentialManager);
  }
}
