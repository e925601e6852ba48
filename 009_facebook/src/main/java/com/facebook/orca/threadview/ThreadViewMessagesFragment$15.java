/*
 * Runnable that, when run, passes its held fragment to the static
 * ThreadViewMessagesFragment.runPendingUpdate and keeps no other state.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$15
    implements Runnable
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$15(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        ThreadViewMessagesFragment.runPendingUpdate(this.fragment);
    }
}
