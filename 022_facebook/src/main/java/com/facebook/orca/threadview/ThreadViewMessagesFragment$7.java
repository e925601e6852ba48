/*
 * Draw listener that reports the thread tab as shown, but only once the message list has at least
 * one child view.
 */
package com.facebook.orca.threadview;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.widget.OnDrawListenerSet;

class ThreadViewMessagesFragment$7 implements OnDrawListenerSet.OnDrawListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$7(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    public boolean onDraw() {
        if (this.fragment.listView.getChildCount() > 0) {
            this.fragment.tabAnalyticsLogger.reportTabShown(AnalyticsTag.NEUE_TAB_THREAD);
        }
        // Returns false in every case, whether or not the tab report was made.
        return false;
    }
}
