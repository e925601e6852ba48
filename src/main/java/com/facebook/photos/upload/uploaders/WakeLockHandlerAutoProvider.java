/*
 * Supplies the WakeLockHandler from its own getInstance, passing this provider as the injector.
 */
package com.facebook.photos.upload.uploaders;

import com.facebook.inject.AbstractProvider;

public final class WakeLockHandlerAutoProvider extends AbstractProvider<WakeLockHandler> {
  @Override
  public WakeLockHandler get() {
    return WakeLockHandler.getInstance(this);
  }
}
