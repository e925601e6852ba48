/*
 * Runnable that calls the loader's autoRefresh, but only while autoRefreshStatus is ON and the
 * network manager reports a connection.
 */
package com.facebook.feed.data;

import com.facebook.common.hardware.FbNetworkManager;

class FeedDataLoader$1
  implements Runnable
{
  final FeedDataLoader loader;

  FeedDataLoader$1(FeedDataLoader loader)
  {
    this.loader = loader;
  }

  public void run()
  {
    if ((this.loader.autoRefreshStatus == FeedDataLoader$AutoRefreshStatus.ON) && this.loader.networkManagerProvider.get().isConnected()) {
      this.loader.autoRefresh();
    }
  }
}
