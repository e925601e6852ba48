/*
 * Runnable that calls the fragment's updateMessages with false as the first flag and the
 * forceUpdate value captured at construction as the second.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$24 implements Runnable {
    final boolean forceUpdate;
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$24(ThreadViewMessagesFragment fragment, boolean forceUpdate) {
        this.fragment = fragment;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void run() {
        ThreadViewMessagesFragment.updateMessages(this.fragment, false, this.forceUpdate);
    }
}
