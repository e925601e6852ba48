/*
 * Action receiver that refreshes the fragment's feed for each broadcast it gets, ignoring the
 * context, the intent and the receiver.
 */
package com.facebook.feed.fragment;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class NewsFeedFragment$7 implements ActionReceiver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$7(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        this.fragment.refreshFeed();
    }
}
