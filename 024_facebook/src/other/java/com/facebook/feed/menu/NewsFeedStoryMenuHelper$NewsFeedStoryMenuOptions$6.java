/*
 * Click listener for the Edit privacy item: it logs the click through the helper's edit-privacy
 * logger, then asks the helper to edit privacy for the feed unit in the captured context.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$6 implements MenuItem.OnMenuItemClickListener {
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final FeedUnit unit;
    final PopoverMenu menu;
    final String actionName;
    final Context context;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$6(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options,
            FeedUnit unit, PopoverMenu menu, String actionName, Context context) {
        this.options = options;
        this.unit = unit;
        this.menu = menu;
        this.actionName = actionName;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NewsFeedStoryMenuHelper.logEditPrivacyItemClick(options.helper, unit, menu, item, actionName);
        options.helper.editPrivacy(unit, context);
        return true;
    }
}
