package com.facebook.intent.ufiservices;

import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Provider;

/**
 * Binds the generator of intents for UFI links that the URI map does not route.
 */
public class UFIServicesIntentModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(UriIntentGenerator.class).toProvider((Provider) new DefaultUriIntentGeneratorAutoProvider());
  }
}
