/*
 * Runnable that refreshes the feed, but only while the loader's auto-refresh status is ON and the
 * network manager reports a connection.
 */
package com.facebook.feed.data;

import com.facebook.common.hardware.FbNetworkManager;

class FeedDataLoader$1 implements Runnable {
    final FeedDataLoader loader;

    FeedDataLoader$1(FeedDataLoader feedDataLoader) {
        this.loader = feedDataLoader;
    }

    @Override
    public void run() {
        if (this.loader.autoRefreshStatus == FeedDataLoader$AutoRefreshStatus.ON && ((FbNetworkManager) this.loader.networkManager.get()).isConnected()) {
            this.loader.refreshFeed();
        }
    }
}
