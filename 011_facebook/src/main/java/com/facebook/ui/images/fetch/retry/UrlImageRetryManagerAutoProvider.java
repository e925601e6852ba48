/*
 * Injection provider that creates a fresh UrlImageRetryManager on each get. It is wired with a
 * provider of AutoRetryStrategy rather than an instance, the FbBroadcastManager bound under
 * LocalBroadcast, and the FbNetworkManager instance.
 */
package com.facebook.ui.images.fetch.retry;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.inject.AbstractProvider;

public final class UrlImageRetryManagerAutoProvider extends AbstractProvider<UrlImageRetryManager> {
  @Override
  public UrlImageRetryManager get() {
    return create();
  }

  public UrlImageRetryManager create() {
    return new UrlImageRetryManager(
        getProvider(AutoRetryStrategy.class),
        getInstanceWithAnnotation(FbBroadcastManager.class, LocalBroadcast.class),
        getInstance(FbNetworkManager.class)
    );
  }

}
