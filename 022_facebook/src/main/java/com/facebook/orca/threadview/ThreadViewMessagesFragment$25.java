/*
 * Click handler for the new-messages pill. It reports a newpill_click_event analytics event and
 * then has the fragment scroll to the new messages.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;

class ThreadViewMessagesFragment$25 implements View.OnClickListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$25(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.analyticsLogger.reportEvent(new HoneyClientEvent("newpill_click_event"));
        this.fragment.scrollToNewMessages();
    }
}
