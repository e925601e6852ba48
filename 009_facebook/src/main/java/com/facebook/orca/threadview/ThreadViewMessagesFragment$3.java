/*
 * Broadcast action receiver for the fragment; each received intent is passed with the fragment to
 * handleBroadcast, while the context and receiver arguments are not used.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class ThreadViewMessagesFragment$3
    implements ActionReceiver
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$3(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver)
    {
        ThreadViewMessagesFragment.handleBroadcast(this.fragment, intent);
    }
}
