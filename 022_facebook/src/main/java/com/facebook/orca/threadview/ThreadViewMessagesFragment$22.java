/*
 * Runnable that, when run, asks the fragment to update its list state, passing false for the flag.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$22 implements Runnable {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$22(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void run() {
        ThreadViewMessagesFragment.updateListState(this.fragment, false);
    }
}
