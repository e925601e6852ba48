/*
 * Provides the per-context local manager from LocalFbBroadcastManager.getInstance, using itself as
 * the injector.
 */
package com.facebook.base.broadcast;

import com.facebook.inject.AbstractProvider;

public final class LocalFbBroadcastManagerAutoProvider extends AbstractProvider<FbBroadcastManager> {
  @Override
  public FbBroadcastManager get() {
    return LocalFbBroadcastManager.getInstance(this);
  }
}
