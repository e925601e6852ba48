/*
 * Runnable that, when run, passes its held fragment to the static runPendingUpdate method and
 * holds nothing but that fragment reference.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$16
    implements Runnable
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$16(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        ThreadViewMessagesFragment.runPendingUpdate(this.fragment);
    }
}
