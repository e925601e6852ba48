/*
 * Action receiver that forwards every received broadcast to the fragment's onRefreshBroadcast. It
 * ignores the context, intent and receiver arguments, so all handling sits in the fragment.
 */
package com.facebook.feed.fragment;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class NewsFeedFragment$11 implements ActionReceiver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$11(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        this.fragment.onRefreshBroadcast();
    }
}
