/*
 * Decides whether a permalink story has any menu entry to show. It combines the helper's save,
 * delete, edit, privacy, report, negative feedback and notify-me checks with OR, and stops at the
 * first one that returns true.
 */
package com.facebook.feed.menu;

import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.google.common.annotations.VisibleForTesting;

@VisibleForTesting
class PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions extends NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions {
    final PermalinkFeedStoryMenuHelper helper;

    PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions(PermalinkFeedStoryMenuHelper permalinkFeedStoryMenuHelper) {
        super(permalinkFeedStoryMenuHelper);
        this.helper = permalinkFeedStoryMenuHelper;
    }

    @Override
    public final boolean hasMenuOptions(FeedUnit unit, IFeedUnitView view) {
        return PermalinkFeedStoryMenuHelper.isSaveable(unit) || this.helper.canDeleteStory(unit) || PermalinkFeedStoryMenuHelper.canEditStory(unit) || PermalinkFeedStoryMenuHelper.canEditPrivacyFor(this.helper, unit) || PermalinkFeedStoryMenuHelper.canReportStory(unit) || hasNegativeFeedbackOption(unit) || hasNotifyMeOption(unit);
    }

    @Override
    public final boolean hasNegativeFeedbackOption(FeedUnit unit) {
        // Overridden so the answer depends only on hasNegativeFeedbackActions for the unit.
        return hasNegativeFeedbackActions(unit);
    }
}
