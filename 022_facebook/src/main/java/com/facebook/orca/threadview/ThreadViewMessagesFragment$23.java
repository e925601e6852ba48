/*
 * Runnable that logs and then selects the last row of the message list, jumping the list to the
 * bottom.
 */
package com.facebook.orca.threadview;

import com.facebook.debug.log.BLog;

class ThreadViewMessagesFragment$23 implements Runnable {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$23(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void run() {
        BLog.verbose("ThreadViewMessagesFragment", "[maybeScrollListToBottom] Setting selection to bottom (delayed)");
        // The count is read when run, not at construction. On an empty list the target becomes -1.
        this.fragment.listView.setSelection(this.fragment.listView.getCount() - 1);
    }
}
