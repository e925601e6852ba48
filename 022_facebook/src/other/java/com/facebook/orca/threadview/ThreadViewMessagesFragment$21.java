/*
 * Runnable that, when run, calls the fragment's updateListState with false and keeps no state
 * besides the fragment.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$21 implements Runnable {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$21(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void run() {
        ThreadViewMessagesFragment.updateListState(this.fragment, false);
    }
}
