/*
 * Click listener for the View Edit History item. It logs the click and then calls the helper's
 * viewEditHistory with the unit and the context of the view the menu was opened from. Unlike the
 * delete and edit listeners, it keeps the unit as a plain FeedUnit and never casts it to a story.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$5 implements MenuItem.OnMenuItemClickListener {
    final Context context;
    final FeedUnit feedUnit;
    final PopoverMenu menu;
    final String title;
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$5(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions newsFeedStoryMenuOptions, FeedUnit feedUnit, PopoverMenu popoverMenu, String title, Context context) {
        this.options = newsFeedStoryMenuOptions;
        this.feedUnit = feedUnit;
        this.menu = popoverMenu;
        this.title = title;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.options.helper.logMenuItem(this.feedUnit, this.menu, item, this.title, true);
        this.options.helper.viewEditHistory(this.feedUnit, this.context);
        return true;
    }
}
