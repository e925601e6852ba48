/*
 * Thread view customization listener; every change calls the fragment's
 * onThreadCustomizationChanged without passing any details of what changed.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.customthreads.ThreadViewCustomization;

class ThreadViewMessagesFragment$1
    implements ThreadViewCustomization.Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$1(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onCustomizationChanged()
    {
        this.fragment.onThreadCustomizationChanged();
    }
}
