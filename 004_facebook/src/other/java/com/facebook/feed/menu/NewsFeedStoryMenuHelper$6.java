/*
 * Popover menu item listener for ad preferences. It logs the click with the captured unit, menu
 * and tracking string, then has the helper open ad preferences for the unit.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Sponsorable;

class NewsFeedStoryMenuHelper$6 implements MenuItem.OnMenuItemClickListener {
    final FeedUnit unit;
    final PopoverMenu menu;
    final String trackingInfo;
    final View view;
    final NewsFeedStoryMenuHelper helper;

    NewsFeedStoryMenuHelper$6(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, FeedUnit feedUnit, PopoverMenu popoverMenu, String str, View view) {
        this.helper = newsFeedStoryMenuHelper;
        this.unit = feedUnit;
        this.menu = popoverMenu;
        this.trackingInfo = str;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Logging runs before opening, so the click is recorded even if opening the preferences
        // fails.
        NewsFeedStoryMenuHelper.logAdPreferencesMenuItemClick(this.helper, this.unit, this.menu, menuItem, this.trackingInfo);
        // This needs a Sponsorable unit; any other type throws ClassCastException.
        this.helper.openAdPreferences((Sponsorable) this.unit);
        return true;
    }
}
