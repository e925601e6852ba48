/*
 * Data-set observer that reports both a change and an invalidation of the adapter to the helper's
 * listener as onDataChanged, and drops the event while no listener is set.
 */
package com.facebook.orca.threadview.messagelist;

import android.database.DataSetObserver;

class MessageListHelperForListView$1 extends DataSetObserver {
    final MessageListHelperForListView helper;

    MessageListHelperForListView$1(MessageListHelperForListView messageListHelperForListView) {
        this.helper = messageListHelperForListView;
    }

    @Override
    public void onChanged() {
        if (this.helper.listener != null) {
            this.helper.listener.onDataChanged();
        }
    }

    /**
     * An invalidation is reported exactly like a change.
     */
    @Override
    public void onInvalidated() {
        if (this.helper.listener != null) {
            this.helper.listener.onDataChanged();
        }
    }
}
