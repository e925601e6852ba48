/*
 * Click listener for the View edit history item: it logs the click with the captured menu and
 * action name, then asks the helper to show the edit history for the feed unit.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$5 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final FeedUnit unit;
    final PopoverMenu menu;
    final String actionName;
    final Context context;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$5(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
            FeedUnit unit, PopoverMenu menu, String actionName, Context context) {
        this.options = options;
        this.unit = unit;
        this.menu = menu;
        this.actionName = actionName;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NewsFeedStoryMenuHelper.logEditHistoryItemClick(options.helper, unit, menu, item, actionName);
        options.helper.viewEditHistory(unit, context);
        return true;
    }
}
