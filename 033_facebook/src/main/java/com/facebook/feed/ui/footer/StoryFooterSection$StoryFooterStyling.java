/*
 * Enumerates footer stylings. Each carries the visibility of the feedback spacing and divider, and
 * whether the footer handles its own bounds instead of taking a depth offset. Only
 * DEFAULT_FEEDBACK and PERMALINK_FEEDBACK override shouldShowInsights, deferring to
 * StoryFooterSection's rule, and only GROUPS_FEEDBACK overrides shouldShowSeenCount. Every other
 * constant keeps the false defaults.
 */
package com.facebook.feed.ui.footer;

import android.view.View;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.feed.renderer.FeedUnitViewStyle;

public enum StoryFooterSection$StoryFooterStyling
{

    DEFAULT_FEEDBACK(View.GONE, View.GONE, false) {

        @Override
        public boolean shouldShowInsights(FeedUnitViewStyle viewStyle, ViewerContext viewerContext)
        {
            return StoryFooterSection.shouldShowInsights(viewStyle, viewerContext);
        }

    },
    SUBSTORY_FEEDBACK(View.GONE, View.GONE, true),
    PERMALINK_FEEDBACK(View.GONE, View.GONE, false) {

        @Override
        public boolean shouldShowInsights(FeedUnitViewStyle viewStyle, ViewerContext viewerContext)
        {
            return StoryFooterSection.shouldShowInsights(viewStyle, viewerContext);
        }

    },
    PAGE_FEEDBACK(View.VISIBLE, View.VISIBLE, false),
    FRIEND_STORY_FEEDBACK(View.VISIBLE, View.VISIBLE, false),
    CONDENSED_FEEDBACK(View.VISIBLE, View.GONE, false),
    EMPTY(View.VISIBLE, View.GONE, true),
    GROUPS_FEEDBACK(View.GONE, View.GONE, false) {

        @Override
        public boolean shouldShowSeenCount()
        {
            return true;
        }

    };

    public final int feedbackSpaceVisibility;
    public final int dividerVisibility;
    public final boolean hasSelfAdjustingBounds;

    public boolean shouldShowInsights(FeedUnitViewStyle viewStyle, ViewerContext viewerContext)
    {
        return false;
    }

    public boolean shouldShowSeenCount()
    {
        return false;
    }

    /**
     * The arguments are View visibility constants for the spacing and then the divider, followed
     * by the self-adjusting-bounds flag. For example, CONDENSED_FEEDBACK shows the spacing but
     * hides the divider.
     */
    StoryFooterSection$StoryFooterStyling(int feedbackSpaceVisibility, int dividerVisibility, boolean hasSelfAdjustingBounds)
    {
        this.feedbackSpaceVisibility = feedbackSpaceVisibility;
        this.dividerVisibility = dividerVisibility;
        this.hasSelfAdjustingBounds = hasSelfAdjustingBounds;
    }
}
