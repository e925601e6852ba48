/*
 * Supplies the process-wide DefaultSecureContextHelper, passing itself as the injector, which
 * getInstance ignores.
 */
package com.facebook.content;

import com.facebook.inject.AbstractProvider;

public final class DefaultSecureContextHelperAutoProvider extends AbstractProvider<SecureContextHelper> {
  @Override
  public SecureContextHelper get() {
    return DefaultSecureContextHelper.getInstance(this);
  }
}
