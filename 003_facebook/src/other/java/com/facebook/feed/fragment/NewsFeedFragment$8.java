/*
 * Action receiver that passes each delivered action straight to the fragment's onFeedSyncAction,
 * without reading the context, intent or receiver-like argument.
 */
package com.facebook.feed.fragment;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class NewsFeedFragment$8 implements ActionReceiver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$8(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        this.fragment.onFeedSyncAction();
    }
}
