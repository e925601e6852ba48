/*
 * Supplies the SignatureType by reading it from the FbAppType binding. The static form uses a
 * given injector; get uses the injector attached to this provider.
 */
package com.facebook.config.application;

import com.facebook.common.build.SignatureType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public class FbAppTypeModule$SignatureTypeProvider extends AbstractProvider<SignatureType> {
  FbAppTypeModule$SignatureTypeProvider() {
  }

  public static SignatureType getSignatureType(InjectorLike injector) {
    return resolveSignatureType(injector);
  }

  private static SignatureType resolveSignatureType(InjectorLike injector) {
    return injector.getInstance(FbAppType.class).getSignatureType();
  }

  public SignatureType createSignatureType() {
    return getInstance(FbAppType.class).getSignatureType();
  }

  @Override
  public SignatureType get() {
    return createSignatureType();
  }
}
