/*
 * Runnable that asks the fragment to refresh its stickers. The sticker loader callback posts it to
 * the UI thread when a load starts.
 */
package com.facebook.orca.threadview;

class ThreadViewMessagesFragment$27$1 implements Runnable {
    final ThreadViewMessagesFragment$27 callback;

    ThreadViewMessagesFragment$27$1(ThreadViewMessagesFragment$27 threadViewMessagesFragment_27) {
        this.callback = threadViewMessagesFragment_27;
    }

    @Override
    public void run() {
        this.callback.fragment.refreshStickers();
    }
}
