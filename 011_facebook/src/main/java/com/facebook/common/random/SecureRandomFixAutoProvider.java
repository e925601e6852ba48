/*
 * Builds a new SecureRandomFix on each get call, passing the FbErrorReporter instance that it
 * fetches from the injector.
 */
package com.facebook.common.random;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class SecureRandomFixAutoProvider extends AbstractProvider<SecureRandomFix> {
  @Override
  public SecureRandomFix get() {
    return create();
  }

  public SecureRandomFix create() {
    return new SecureRandomFix(getInstance(FbErrorReporter.class));
  }
}
