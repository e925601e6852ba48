/*
 * Decides whether a story on a permalink page gets a menu and which item kinds that menu offers.
 * It reuses the news feed options base and sends its unit checks to the permalink helper it is
 * built with.
 */
package com.facebook.feed.menu;

import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

@VisibleForTesting
class PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions extends NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions {
    /**
     * Kept so that shouldShowMenu can call the helper's instance checks.
     */
    final PermalinkFeedStoryMenuHelper helper;

    PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions(PermalinkFeedStoryMenuHelper permalinkFeedStoryMenuHelper) {
        super(permalinkFeedStoryMenuHelper);
        this.helper = permalinkFeedStoryMenuHelper;
    }

    @Override
    public final boolean shouldShowMenu(FeedUnit feedUnit, @Nullable IFeedUnitView iFeedUnitView) {
        // The checks run left to right and stop at the first one that passes. The access$1500 call
        // reaches the helper's static isSupportedUnit.
        return PermalinkFeedStoryMenuHelper.isPinnedUnit(feedUnit) || this.helper.isHiddenUnit(feedUnit) || PermalinkFeedStoryMenuHelper.isCollapsibleUnit(feedUnit) || PermalinkFeedStoryMenuHelper.access$1500(this.helper, feedUnit) || PermalinkFeedStoryMenuHelper.isFeedbackUnit(feedUnit) || isUnitSupported(feedUnit) || isSuggestedUnit(feedUnit);
    }

    @Override
    protected final ImmutableList<NewsFeedStoryMenuHelper$MenuItemType> getMenuItemTypes() {
        // A new list on each call, offering three item kinds in this order: negative feedback,
        // notify, save.
        return ImmutableList.of(NewsFeedStoryMenuHelper$MenuItemType.NEGATIVE_FEEDBACK_ACTION, NewsFeedStoryMenuHelper$MenuItemType.NOTIFY, NewsFeedStoryMenuHelper$MenuItemType.SAVE);
    }

    @Override
    public final boolean isUnitSupported(FeedUnit feedUnit) {
        // shouldShowMenu also calls this, so changing it changes both results.
        return isUnitAllowed(feedUnit);
    }
}
