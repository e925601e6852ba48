/*
 * ActionReceiver that forwards every delivery to the fragment's onFeedRefreshBroadcast, ignoring
 * the context, intent and receiver it is given, whatever the action.
 */
package com.facebook.feed.fragment;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class NewsFeedFragment$9 implements ActionReceiver {
    final NewsFeedFragment fragment;

    public final void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
        this.fragment.onFeedRefreshBroadcast();
    }

    NewsFeedFragment$9(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
