/*
 * Provides the shared cross-process manager from CrossProcessFbBroadcastManager.getInstance,
 * passing itself as the injector.
 */
package com.facebook.base.broadcast;

import com.facebook.inject.AbstractProvider;

public final class CrossProcessFbBroadcastManagerAutoProvider
    extends AbstractProvider<FbBroadcastManager> {
  @Override
  public FbBroadcastManager get() {
    return CrossProcessFbBroadcastManager.getInstance(this);
  }
}
