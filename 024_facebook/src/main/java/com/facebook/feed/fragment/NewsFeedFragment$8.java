/*
 * ActionReceiver that forwards every delivery to the fragment's onFeedChangedBroadcast, ignoring
 * the context, intent and receiver it is given, whatever the action.
 */
package com.facebook.feed.fragment;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class NewsFeedFragment$8 implements ActionReceiver {
    final NewsFeedFragment fragment;

    public final void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
        this.fragment.onFeedChangedBroadcast();
    }

    NewsFeedFragment$8(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
