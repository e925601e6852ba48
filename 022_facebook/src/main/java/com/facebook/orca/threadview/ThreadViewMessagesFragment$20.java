/*
 * Runnable that selects the list row at the position given at construction each time it is run.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$20 implements Runnable {
    final int position;
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$20(ThreadViewMessagesFragment threadViewMessagesFragment, int i) {
        this.fragment = threadViewMessagesFragment;
        this.position = i;
    }

    @Override
    public void run() {
        this.fragment.listView.setSelection(this.position);
    }
}
