/*
 * Connectivity receiver whose change callback hands off to the fragment's connectivity handler,
 * ignoring the context and intent; the constructor's context goes to the base class.
 */
package com.facebook.feed.fragment;

import android.content.Context;
import android.content.Intent;

import com.facebook.feed.util.FeedNetworkConnectivityReceiver;

class NewsFeedFragment$9 extends FeedNetworkConnectivityReceiver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$9(NewsFeedFragment newsFeedFragment, Context context) {
        super(context);
        this.fragment = newsFeedFragment;
    }

    public void onConnectivityChanged(Context context, Intent intent) {
        this.fragment.onNetworkConnectivityChanged();
    }
}
