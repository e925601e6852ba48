/*
 * Action receiver that invalidates the fragment's feed on each delivered broadcast, ignoring the
 * intent; its registration decides which actions reach it.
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

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        this.fragment.invalidateFeed();
    }
}
