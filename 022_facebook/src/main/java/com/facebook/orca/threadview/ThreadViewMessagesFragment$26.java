/*
 * Click handler for the unread pill. If every unread message is already loaded, it clears the
 * pill, scrolls, and hides the pill. Otherwise it marks the pill as loading, sets
 * scrollToUnreadPending and starts loading more messages.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;

class ThreadViewMessagesFragment$26 implements View.OnClickListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$26(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks during a load are ignored, so repeated taps start no extra loads and report no
        // duplicate events.
        if (!this.fragment.unreadPill.isLoading()) {
            this.fragment.analyticsLogger.reportEvent(new HoneyClientEvent("unreadpill_click_event"));
            long lastVisibleTimestamp = this.fragment.unreadPill.getLastVisibleTimestamp();
            int unreadCount = this.fragment.unreadPill.getUnreadCount();
            // Scroll right away if all unread messages are loaded, otherwise load more first
            if (ThreadViewMessagesFragment.countLoadedMessagesSince(this.fragment, lastVisibleTimestamp) >= unreadCount) {
                this.fragment.unreadPill.clear();
                // -1 means no pending timestamp, so the scroll uses the unread count and pending
                // position instead.
                if (this.fragment.pendingScrollTimestamp == -1) {
                    ThreadViewMessagesFragment.scrollToUnread(this.fragment, unreadCount, this.fragment.pendingScrollPosition);
                } else {
                    ThreadViewMessagesFragment.scrollToTimestamp(this.fragment, this.fragment.pendingScrollTimestamp);
                }
                this.fragment.unreadPill.hide();
            } else {
                this.fragment.unreadPill.setLoading(true);
                this.fragment.scrollToUnreadPending = true;
                this.fragment.messageLoader.load(false);
            }
        }
    }
}
