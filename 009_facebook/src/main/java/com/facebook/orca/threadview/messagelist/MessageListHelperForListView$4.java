/*
 * Runnable posted by scrollToLatest that selects the last row, reading the row count only when it
 * runs.
 */
package com.facebook.orca.threadview.messagelist;

class MessageListHelperForListView$4 implements Runnable {
    final MessageListHelperForListView helper;

    MessageListHelperForListView$4(MessageListHelperForListView messageListHelperForListView) {
        this.helper = messageListHelperForListView;
    }

    @Override
    public void run() {
        this.helper.listView.setSelection(this.helper.listView.getCount() - 1);
    }
}
