/*
 * Click listener for a sponsored unit's menu item that logs the menu click and then records an ad
 * click through the helper, without opening anything itself.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Sponsorable;

class NewsFeedStoryMenuHelper$6 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper helper;
    final FeedUnit unit;
    final PopoverMenu menu;
    final String actionName;
    final View view;

    NewsFeedStoryMenuHelper$6(NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, String actionName, View view) {
        this.helper = helper;
        this.unit = unit;
        this.menu = menu;
        this.actionName = actionName;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.helper.logMenuItem(this.unit, menu, item, actionName, true);
        NewsFeedStoryMenuHelper helper = this.helper;
        Sponsorable sponsorable = (Sponsorable) this.unit;
        View view = this.view;
        helper.logAdClick(sponsorable, view);
        return true;
    }
}
