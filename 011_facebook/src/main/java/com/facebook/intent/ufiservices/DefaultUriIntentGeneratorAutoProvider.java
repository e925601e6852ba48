/*
 * Provider that builds a new DefaultUriIntentGenerator on each get call, with no injected
 * dependencies.
 */
package com.facebook.intent.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class DefaultUriIntentGeneratorAutoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return createInstance();
  }

  public DefaultUriIntentGenerator createInstance() {
    return new DefaultUriIntentGenerator();
  }
}
