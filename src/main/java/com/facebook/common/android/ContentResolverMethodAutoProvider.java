/*
 * Derives the ContentResolver from the bound Context rather than from a ContentResolver binding;
 * getInstance takes the injector explicitly, and get() uses the provider's own Context lookup.
 */
package com.facebook.common.android;

import android.content.ContentResolver;
import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the application's ContentResolver.
 */
public final class ContentResolverMethodAutoProvider extends AbstractProvider<ContentResolver> {
  public static ContentResolver getInstance(InjectorLike injector) {
    return injector.getInstance(Context.class).getContentResolver();
  }

  @Override
  public ContentResolver get() {
    return getInstance(Context.class).getContentResolver();
  }
}
