/*
 * Click listener for the Hide item of a hideable unit. It first marks the unit hidden through the
 * helper, then calls onHideClicked, which sends the hide request with the analytics event for the
 * unit's type.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.HideableUnit;

class NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1 implements MenuItem.OnMenuItemClickListener {
    final View parentView;
    final FeedUnit feedUnit;
    final NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions options;

    NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1(NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions hideableFeedUnitMenuOptions, FeedUnit feedUnit, View view) {
        this.options = hideableFeedUnitMenuOptions;
        this.feedUnit = feedUnit;
        this.parentView = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Marking runs before the request is sent, so the unit is treated as hidden even while the
        // server call is pending.
        this.options.helper.markUnitHidden(this.feedUnit, this.parentView);
        this.options.onHideClicked((HideableUnit) this.feedUnit, this.parentView);
        return true;
    }
}
