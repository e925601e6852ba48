package com.facebook.timeline.units.storymenu;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.Nullable;

/**
 * Timeline story menu. Timeline items are placed ahead of the base items. Every method casts the
 * unit to GraphQLStory, so this class may only serve stories, as createMenuOptions ensures.
 */
@VisibleForTesting
public class TimelineFeedStoryMenuHelper$FeedStoryMenuOptions extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
    final TimelineFeedStoryMenuHelper helper;

    protected TimelineFeedStoryMenuHelper$FeedStoryMenuOptions(TimelineFeedStoryMenuHelper timelineFeedStoryMenuHelper) {
        super(timelineFeedStoryMenuHelper);
        this.helper = timelineFeedStoryMenuHelper;
    }

    @Override
    public boolean isOptionVisible(FeedUnit feedUnit, @Nullable IFeedUnitView iFeedUnitView) {
        GraphQLStory graphQLStory = (GraphQLStory) feedUnit;
        // The menu shows if the base menu or any timeline item applies. Keep these checks in step
        // with addTimelineMenuItems, or the menu can open empty or never appear.
        if (super.isOptionVisible(feedUnit, iFeedUnitView) || hasStoryActions(graphQLStory)) {
            return true;
        }
        if (TimelineFeedStoryMenuHelper.canDeleteStory(graphQLStory) || this.helper.canEditPrivacy(graphQLStory) || TimelineFeedStoryMenuHelper.canViewEditHistory(graphQLStory) || hasPrimaryItems(graphQLStory) || TimelineFeedStoryMenuHelper.canEditStory(graphQLStory) || hasTrailingItems(graphQLStory)) {
            return true;
        }
        return false;
    }

    @Override
    public void populateMenu(PopoverMenu popoverMenu, FeedUnit feedUnit, View view) {
        // Timeline items are added before the base items, so they come first in the popover.
        this.addTimelineMenuItems(popoverMenu, (GraphQLStory) feedUnit, view);
        super.populateMenu(popoverMenu, feedUnit, view);
    }

    /**
     * Item order is primary items, view history, edit story, privacy, story actions, delete, then
     * trailing items. Trailing items are added here without a check.
     */
    private void addTimelineMenuItems(PopoverMenu popoverMenu, GraphQLStory graphQLStory, View view) {
        Context context = view.getContext();
        if (hasPrimaryItems(graphQLStory)) {
            this.addPrimaryItems(popoverMenu, graphQLStory);
        }
        if (TimelineFeedStoryMenuHelper.canViewEditHistory(graphQLStory)) {
            popoverMenu.addItem(R.string.feed_view_history).setOnMenuItemClickListener(new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$1(this, graphQLStory, context));
        }
        if (TimelineFeedStoryMenuHelper.canEditStory(graphQLStory)) {
            popoverMenu.addItem(R.string.feed_edit_story).setOnMenuItemClickListener(new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$2(this, graphQLStory, context));
        }
        if (this.helper.canEditPrivacy(graphQLStory)) {
            popoverMenu.addItem(R.string.feed_edit_privacy).setOnMenuItemClickListener(new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$3(this, graphQLStory, context));
        }
        if (hasStoryActions(graphQLStory)) {
            this.helper.addStoryActionItems(popoverMenu, graphQLStory, view);
        }
        if (TimelineFeedStoryMenuHelper.canDeleteStory(graphQLStory)) {
            popoverMenu.addItem(R.string.timeline_delete).setOnMenuItemClickListener(new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$4(this, graphQLStory, view));
        }
        addTrailingItems(popoverMenu, graphQLStory);
    }
}
