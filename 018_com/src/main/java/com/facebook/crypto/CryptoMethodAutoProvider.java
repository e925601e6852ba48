/*
 * Supplies the Crypto object built by CryptoModule.provideCrypto from
 * FbSharedPreferencesBackedKeyChain and SoLoadedNativeCryptoLibrary. get() resolves both through
 * this provider itself and calls the factory on every call. getInstance keeps one process-wide
 * copy, built once from the application injector inside singleton scope.
 */
package com.facebook.crypto;

import com.facebook.crypto.keychain.FbSharedPreferencesBackedKeyChain;
import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.NativeCryptoLibrary;
import com.facebook.crypto.util.SoLoadedNativeCryptoLibrary;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class CryptoMethodAutoProvider extends AbstractProvider<Crypto> {
  
    /**
     * Not cached here: each call goes back to CryptoModule.provideCrypto, with this provider used
     * as the injector for both dependencies.
     */
    @Override
    public final Crypto get() {
        return provideCrypto();
    }

  private Crypto provideCrypto() {
    return CryptoModule.provideCrypto(
      (KeyChain) FbSharedPreferencesBackedKeyChain.getInstance((com.facebook.inject.InjectorLike)this),
      (NativeCryptoLibrary) SoLoadedNativeCryptoLibrary.getInstance((com.facebook.inject.InjectorLike)this));
  }

  private static Crypto buildCrypto(com.facebook.inject.InjectorLike injector) {

    return com.facebook.crypto.CryptoModule.provideCrypto(
      (KeyChain) FbSharedPreferencesBackedKeyChain.getInstance(injector),
      (NativeCryptoLibrary) SoLoadedNativeCryptoLibrary.getInstance(injector));
  }

  private static volatile Crypto INSTANCE;
  /**
   * Double-checked locking on the volatile INSTANCE; with a null injector before any build it
   * returns null. Scopes are left in reverse order of entry even if buildCrypto throws, which
   * leaves INSTANCE null so a later call tries again.
   */
  public static Crypto getInstance(@Nullable com.facebook.inject.InjectorLike injector) {

    if (INSTANCE == null) {
      synchronized (CryptoMethodAutoProvider.class) {
        if (INSTANCE == null) {

          if (injector != null) {
            final ScopeSet scopeSet = ScopeSet.get();
            final byte previousState = scopeSet.getScope();
            try {
              final InjectorThreadStack threadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();

              try {
                // Built from the application injector, not the injector that was passed in.
                return INSTANCE = buildCrypto(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(threadStack);
              }
            } finally {
              scopeSet.exitScope(previousState);
            }
          } else {
            return INSTANCE;
          }
        } else {
          return INSTANCE;
        }
      }
    } else {
      return INSTANCE;
    }
  }
}
