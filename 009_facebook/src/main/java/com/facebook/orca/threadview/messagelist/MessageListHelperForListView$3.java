/*
 * Draw listener that notifies the helper's listener on each draw of the list; it ignores the
 * listener's boolean and always returns false.
 */
package com.facebook.orca.threadview.messagelist;

import com.facebook.widget.OnDrawListenerSet;

class MessageListHelperForListView$3 implements OnDrawListenerSet.OnDrawListener {
    final MessageListHelperForListView helper;

    MessageListHelperForListView$3(MessageListHelperForListView messageListHelperForListView) {
        this.helper = messageListHelperForListView;
    }

    @Override
    public final boolean onDraw() {
        if (this.helper.listener != null) {
            this.helper.listener.onDraw();
        }
        return false;
    }
}
