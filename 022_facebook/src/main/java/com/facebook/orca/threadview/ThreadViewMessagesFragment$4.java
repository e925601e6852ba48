/*
 * Action receiver that refreshes the fragment's messages on every received intent. The context,
 * intent and receiver arguments are ignored, so which action arrived makes no difference.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class ThreadViewMessagesFragment$4 implements ActionReceiver {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$4(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        this.fragment.refreshMessages();
    }
}
