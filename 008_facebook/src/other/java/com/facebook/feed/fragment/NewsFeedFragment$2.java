/*
 * App-installed listener that wraps each installed-app record in a NewsFeedFragment$2$1 and runs
 * it through runOnUiThread on the fragment's host activity.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.platformads.listener.AppInstalledListener;

class NewsFeedFragment$2 implements AppInstalledListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$2(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onAppInstalled(AppInstalledListener.InstalledAppInfo installedAppInfo) {
        this.fragment.getHostActivity().runOnUiThread(new NewsFeedFragment$2$1(this, installedAppInfo));
    }
}
