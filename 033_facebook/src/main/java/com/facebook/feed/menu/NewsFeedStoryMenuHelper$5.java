/*
 * Click listener for the ad preferences item that addAdMenuItems adds to a sponsored unit's menu.
 * A click logs the menu item and then opens the ad preferences link built from the unit's tracking
 * data.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Sponsorable;

class NewsFeedStoryMenuHelper$5 implements MenuItem.OnMenuItemClickListener {
    final View parentView;
    final FeedUnit feedUnit;
    final NewsFeedStoryMenuHelper helper;
    final String actionType;
    final PopoverMenu menu;

    NewsFeedStoryMenuHelper$5(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, FeedUnit feedUnit, PopoverMenu popoverMenu, String actionType, View view) {
        this.helper = newsFeedStoryMenuHelper;
        this.feedUnit = feedUnit;
        this.menu = popoverMenu;
        this.actionType = actionType;
        this.parentView = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        // The true flag marks this as a click log; addAdMenuItems passes false when it logs the
        // item as shown. The cast below holds because that method first checks isSponsoredAd.
        this.helper.logMenuItem(this.feedUnit, this.menu, menuitem, this.actionType, true);
        this.helper.openAdUrl((Sponsorable) this.feedUnit, this.parentView);
        return true;
    }
}
