/*
 * Builds a new StatusHelper on each get() with the injector's Context, whose cache directory it
 * measures.
 */
package com.facebook.photos.upload.disk;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class StatusHelperAutoProvider extends AbstractProvider<StatusHelper> {
  @Override
  public StatusHelper get() {
    return new StatusHelper(getInstance(Context.class));
  }
}
