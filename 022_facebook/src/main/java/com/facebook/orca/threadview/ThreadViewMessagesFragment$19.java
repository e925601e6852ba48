/*
 * Runnable that, when run, moves the message list's selection to the position captured at
 * construction.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$19 implements Runnable {
    final int position;
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$19(ThreadViewMessagesFragment threadViewMessagesFragment, int i) {
        this.fragment = threadViewMessagesFragment;
        this.position = i;
    }

    @Override
    public void run() {
        this.fragment.listView.setSelection(this.position);
    }
}
