/*
 * Click listener for the edit-privacy menu item. It passes the captured feed unit and context to
 * editPrivacy on the helper, which it reaches through the owning options object, and returns true
 * so the click counts as handled.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.graphql.model.FeedUnit;

class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$6
    implements MenuItem.OnMenuItemClickListener
{

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        // The unit is kept as a plain FeedUnit, not cast to a story, when passed on.
        options.helper.editPrivacy(unit, context);
        return true;
    }

    final NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions options;
    final FeedUnit unit;
    final Context context;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$6(NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions newsfeedstorymenuoptions,
            FeedUnit feedunit, Context context1)
    {
        options = newsfeedstorymenuoptions;
        unit = feedunit;
        context = context1;
    }
}
