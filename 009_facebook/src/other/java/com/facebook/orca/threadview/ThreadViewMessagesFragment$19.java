/*
 * Runnable holding a boolean fixed at construction; when run it calls runScheduledUpdate with the
 * fragment and that same flag.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$19
    implements Runnable
{
    final ThreadViewMessagesFragment fragment;
    final boolean flag;

    ThreadViewMessagesFragment$19(ThreadViewMessagesFragment fragment, boolean flag)
    {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void run()
    {
        ThreadViewMessagesFragment.runScheduledUpdate(this.fragment, this.flag);
    }
}
