/*
 * Binds AnnotationCache to the provider whose static instance every lookup returns, so answers
 * cached through one lookup are seen by all.
 */
package com.facebook.common.annotationcache;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the app's one {@link AnnotationCache}.
 */
public class AnnotationCacheModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(AnnotationCache.class).toProvider(new AnnotationCacheMethodAutoProvider());
  }
}
