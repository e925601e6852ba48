/*
 * Resolves the AccountManager binding from an injector, either at once through getInstance or
 * later through the Provider that getProvider returns.
 */
package com.facebook.common.android;

import android.accounts.AccountManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The AccountManager that AndroidModule binds.
 */
public final class AccountManagerMethodAutoProvider extends AbstractProvider<AccountManager> {
  public static AccountManager getInstance(InjectorLike injector) {
    return injector.getInstance(AccountManager.class);
  }

  public static Provider<AccountManager> getProvider(InjectorLike injector) {
    return injector.getProvider(AccountManager.class);
  }

  @Override
  public AccountManager get() {
    // Resolves by class through this provider's inherited lookup.
    return getInstance(AccountManager.class);
  }
}
