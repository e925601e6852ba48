/*
 * Runnable that carries one installed-app record from a NewsFeedFragment$2 listener to
 * NewsFeedFragment.handleAppInstalled. The listener posts it with runOnUiThread, so the handling
 * runs on the UI thread.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.platformads.listener.AppInstalledListener;

class NewsFeedFragment$2$1 implements Runnable {
    final AppInstalledListener.InstalledAppInfo info;
    final NewsFeedFragment$2 listener;

    NewsFeedFragment$2$1(NewsFeedFragment$2 newsFeedFragment$2, AppInstalledListener.InstalledAppInfo installedAppInfo) {
        this.listener = newsFeedFragment$2;
        this.info = installedAppInfo;
    }

    @Override
    public void run() {
        NewsFeedFragment.handleAppInstalled(this.listener.fragment, this.info);
    }
}
