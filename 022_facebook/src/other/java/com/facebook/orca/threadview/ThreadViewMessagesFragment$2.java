/*
 * Listener for the invite-to-Messenger banner. A click marks the banner hidden and logs an invite
 * event tagged invite_banner. A dismissal reports a dismiss event tagged with the thread view
 * module, marks the banner hidden and refreshes the messages.
 */
package com.facebook.orca.threadview;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.orca.banner.InviteToMessengerBannerNotification$Listener;

class ThreadViewMessagesFragment$2 implements InviteToMessengerBannerNotification$Listener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$2(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onInviteClicked() {
        this.fragment.inviteBannerVisible = false;
        this.fragment.logInviteEvent("invite_banner");
    }

    @Override
    public void onDismissed() {
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("invite_friends_banner_dismiss");
        honeyClientEvent.setAnalyticsTag(AnalyticsTag.MODULE_THREAD_VIEW);
        this.fragment.analyticsLogger.reportEvent(honeyClientEvent);
        this.fragment.inviteBannerVisible = false;
        // Only dismissal refreshes the messages, while a click leaves the list as it is.
        this.fragment.refreshMessages();
    }
}
