/*
 * Provider that creates a PatternKeyguardTypeResolver on each get call, supplying the content
 * resolver from the injector.
 */
package com.facebook.keyguardtype;

import android.content.ContentResolver;

import com.facebook.inject.AbstractProvider;

public final class PatternKeyguardTypeResolverAutoProvider extends AbstractProvider<PatternKeyguardTypeResolver> {
  @Override
  public PatternKeyguardTypeResolver get() {
    return createInstance();
  }

  public PatternKeyguardTypeResolver createInstance() {
    return new PatternKeyguardTypeResolver(getInstance(ContentResolver.class));
  }
}
