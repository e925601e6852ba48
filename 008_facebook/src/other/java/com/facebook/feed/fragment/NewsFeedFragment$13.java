/*
 * Connectivity receiver built on FeedNetworkConnectivityReceiver, which takes the context in its
 * constructor. Each connectivity change goes to the fragment's onNetworkChanged without the intent
 * being inspected.
 */
package com.facebook.feed.fragment;

import android.content.Context;
import android.content.Intent;

import com.facebook.feed.util.FeedNetworkConnectivityReceiver;

class NewsFeedFragment$13 extends FeedNetworkConnectivityReceiver {
    final NewsFeedFragment fragment;

    public final void onConnectivityChanged(Context context, Intent intent) {
        this.fragment.onNetworkChanged();
    }

    NewsFeedFragment$13(NewsFeedFragment newsFeedFragment, Context context) {
        super(context);
        this.fragment = newsFeedFragment;
    }
}
