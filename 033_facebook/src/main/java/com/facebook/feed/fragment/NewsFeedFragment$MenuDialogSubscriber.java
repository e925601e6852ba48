/*
 * Remembers whether a menu dialog is showing by storing the visibility carried by each menu dialog
 * event. getMenuShown returns the latest stored value, which is false until the first event
 * arrives.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.ui.MenuDialogEvent;
import com.facebook.feed.util.event.FeedEventSubscriber;

class NewsFeedFragment$MenuDialogSubscriber extends FeedEventSubscriber<MenuDialogEvent> {
    private boolean menuShown;
    final NewsFeedFragment fragment;

    NewsFeedFragment$MenuDialogSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(MenuDialogEvent event) {
        this.menuShown = event.isShowing();
    }

    public Class<MenuDialogEvent> getEventClass() {
        return MenuDialogEvent.class;
    }

    public boolean getMenuShown() {
        return this.menuShown;
    }
}
