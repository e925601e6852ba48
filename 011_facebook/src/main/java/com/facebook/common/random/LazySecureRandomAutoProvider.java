/*
 * Builds a new LazySecureRandom on each get call, handing it a lazy handle to the SecureRandom
 * bound with the FixedSecureRandom annotation.
 */
package com.facebook.common.random;

import com.facebook.inject.AbstractProvider;

import java.security.SecureRandom;

public final class LazySecureRandomAutoProvider extends AbstractProvider<LazySecureRandom> {
  @Override
  public LazySecureRandom get() {
    return create();
  }

  public LazySecureRandom create() {
    return new LazySecureRandom(getLazyWithAnnotation(SecureRandom.class, FixedSecureRandom.class));
  }
}
