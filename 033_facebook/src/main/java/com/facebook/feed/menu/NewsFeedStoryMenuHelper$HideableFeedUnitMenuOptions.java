/*
 * Shared menu options for hideable feed units that are not stories; subclasses supply only the
 * analytics event for a hide. A menu gets either the unit's negative-feedback actions or a plain
 * Hide item, plus ad items for sponsored units. A Hide click goes through onHideClicked into the
 * helper's hideUnit, together with the subclass's event.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;

abstract class NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<T extends HideableUnit> extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
    final NewsFeedStoryMenuHelper helper;

    /**
     * The event may be null, as in the default options; it is passed unchanged to hideUnit.
     */
    protected abstract HoneyClientEvent createAnalyticsEvent(T feedUnit, View parentView);

    NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.helper = newsFeedStoryMenuHelper;
    }

    @Override
    public boolean isMenuOptionEnabled(FeedUnit feedUnit, IFeedUnitView view) {
        if (super.isMenuOptionEnabled(feedUnit, view)) {
            return true;
        }
        if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
            return false;
        }
        if (!(feedUnit instanceof NegativeFeedbackActionsUnit)) {
            return true;
        }
        if (canShowNegativeFeedback(feedUnit) || this.helper.isSponsoredAd(feedUnit)) {
            return true;
        }
        return false;
    }

    @Override
    public void prepareMenu(PopoverMenu menu, FeedUnit feedUnit, View parentView) {
        super.prepareMenu(menu, feedUnit, parentView);
        // Negative-feedback units get their server-provided actions instead of the Hide item, so a
        // menu never shows both.
        if (feedUnit instanceof NegativeFeedbackActionsUnit) {
            this.helper.addNegativeFeedbackActions(menu, (NegativeFeedbackActionsUnit) feedUnit, parentView);
        } else if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
            // Friends-nearby units get nothing here and also skip the ad items below; their
            // subclass adds its own item.
            return;
        } else {
            menu.addItem(R.string.feed_hide_story).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1(this, feedUnit, parentView));
        }
        if (this.helper.isSponsoredAd(feedUnit)) {
            this.helper.addAdMenuItems(menu, feedUnit, parentView);
        }
    }

    protected void onHideClicked(T feedUnit, View parentView) {
        // The event is built before the request is sent. hideUnit logs it on success, or
        // immediately when the unit cannot be hidden on the server.
        this.helper.hideUnit(feedUnit, parentView, createAnalyticsEvent(feedUnit, parentView));
    }
}
