/*
 * Click listener for a sponsored unit's menu item that logs the click and then opens the ad's URL
 * through the helper.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Sponsorable;

class NewsFeedStoryMenuHelper$5 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper helper;
    final FeedUnit unit;
    final PopoverMenu menu;
    final String actionName;
    final View view;

    NewsFeedStoryMenuHelper$5(NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, String actionName, View view) {
        this.helper = helper;
        this.unit = unit;
        this.menu = menu;
        this.actionName = actionName;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        helper.logMenuItem(unit, menu, item, actionName, true);
        helper.openAdUrl((Sponsorable) unit, view);
        return true;
    }
}
