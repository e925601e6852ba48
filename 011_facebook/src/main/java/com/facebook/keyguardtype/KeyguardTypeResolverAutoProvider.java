/*
 * Provider that builds a KeyguardTypeResolver on each get call, pulling its keyguard manager,
 * three sub-resolvers and error reporter from the injector.
 */
package com.facebook.keyguardtype;

import android.app.KeyguardManager;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class KeyguardTypeResolverAutoProvider extends AbstractProvider<KeyguardTypeResolver> {
  @Override
  public KeyguardTypeResolver get() {
    return createInstance();
  }

  public KeyguardTypeResolver createInstance() {
    // Arguments follow the constructor's parameter order, so reordering the constructor requires
    // changing this call too.
    return new KeyguardTypeResolver(getInstance(KeyguardManager.class),getInstance(com.facebook.keyguardtype.PatternKeyguardTypeResolver.class),getInstance(com.facebook.keyguardtype.SecureSettingsKeyguardTypeResolver.class),getInstance(com.facebook.keyguardtype.LockSettingsServiceKeyguardTypeResolver.class),getInstance(com.facebook.common.errorreporting.FbErrorReporter.class));
  }
}
