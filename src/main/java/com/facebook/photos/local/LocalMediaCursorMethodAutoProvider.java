/*
 * Builds a LocalMediaCursor over the ContentResolver that ContentResolverMethodAutoProvider
 * returns for the injector.
 */
package com.facebook.photos.local;

import android.content.ContentResolver;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the LocalMediaCursor over the application's ContentResolver.
 */
public final class LocalMediaCursorMethodAutoProvider extends AbstractProvider<LocalMediaCursor> {
  /**
   * Each call makes a new LocalMediaCursor, so read-ahead items are not shared between cursors
   * from separate calls.
   */
  public static LocalMediaCursor getInstance(InjectorLike injector) {
    return new LocalMediaCursor(
        ContentResolverMethodAutoProvider.getInstance(injector));
  }

  @Override
  public LocalMediaCursor get() {
    // The provider passes itself as the InjectorLike for the lookup.
    return getInstance(this);
  }
}
