/*
 * Menu item listener for editing a story. It logs the click through the helper's static logger
 * with the unit, menu and tracking string, then asks the helper to edit the captured story in the
 * kept context.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final FeedUnit unit;
    final PopoverMenu menu;
    final String trackingInfo;
    final GraphQLStory story;
    final Context context;
    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions newsFeedStoryMenuHelper$NewsFeedStoryMenuOptions, FeedUnit feedUnit, PopoverMenu popoverMenu, String str, GraphQLStory graphQLStory, Context context) {
        this.options = newsFeedStoryMenuHelper$NewsFeedStoryMenuOptions;
        this.unit = feedUnit;
        this.menu = popoverMenu;
        this.trackingInfo = str;
        this.story = graphQLStory;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        NewsFeedStoryMenuHelper.logEditStoryMenuItemClick(this.options.helper, this.unit, this.menu, menuItem, this.trackingInfo);
        // Logging records the unit, while the edit acts on the separately held story.
        this.options.helper.editStory(this.story, this.context);
        // Returning true reports the click as handled.
        return true;
    }
}
