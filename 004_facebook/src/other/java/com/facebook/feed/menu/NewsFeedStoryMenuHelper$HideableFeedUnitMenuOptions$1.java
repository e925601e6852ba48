/*
 * Menu item listener behind the Hide item. It logs the click through the helper, then hides the
 * unit through the options object, so the subclass's hide event is attached.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.HideableUnit;

class NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final FeedUnit unit;
    final View view;
    final NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions options;

    NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1(NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions newsFeedStoryMenuHelper$HideableFeedUnitMenuOptions, FeedUnit feedUnit, View view) {
        this.options = newsFeedStoryMenuHelper$HideableFeedUnitMenuOptions;
        this.unit = feedUnit;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.options.menuHelper.logHideMenuItemClick(this.unit, this.view);
        // The unit is cast to HideableUnit; if that cast fails, the click has already been logged.
        this.options.hideUnit((HideableUnit) this.unit, this.view);
        return true;
    }
}
