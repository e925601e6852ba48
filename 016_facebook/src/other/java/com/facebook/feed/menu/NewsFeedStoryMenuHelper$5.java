/*
 * Menu click listener that casts the captured feed unit to Sponsorable and passes it, with the
 * captured view, to the helper's logAdFeedbackEvent, returning true to report the click as
 * handled.
 */
package com.facebook.feed.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Sponsorable;

class NewsFeedStoryMenuHelper$5 implements MenuItem.OnMenuItemClickListener {
        final NewsFeedStoryMenuHelper helper;
        final FeedUnit unit;
        final View view;

        NewsFeedStoryMenuHelper$5(NewsFeedStoryMenuHelper helper, FeedUnit unit, View view) {
            this.helper = helper;
            this.unit = unit;
            this.view = view;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // If the unit is not a Sponsorable, this cast throws ClassCastException when the item
            // is clicked.
            helper.logAdFeedbackEvent((Sponsorable)unit, view);
            return true;
        }
}
