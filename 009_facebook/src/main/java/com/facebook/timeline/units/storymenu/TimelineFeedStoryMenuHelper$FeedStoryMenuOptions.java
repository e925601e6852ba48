/*
 * Decides whether a timeline story gets a menu at all, and fills a PopoverMenu for it. Each item
 * gets its own listener object that captures the story plus a context or view, and on click calls
 * back into the shared helper. The helper field holds the same object that is passed to the base
 * options. The checks in isMenuOptionEnabled list the same conditions that addTimelineMenuItems
 * uses, so an enabled menu always has a reason to exist.
 */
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

@VisibleForTesting
public class TimelineFeedStoryMenuHelper$FeedStoryMenuOptions extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
    final TimelineFeedStoryMenuHelper helper;

    protected TimelineFeedStoryMenuHelper$FeedStoryMenuOptions(TimelineFeedStoryMenuHelper timelineFeedStoryMenuHelper) {
        super(timelineFeedStoryMenuHelper);
        this.helper = timelineFeedStoryMenuHelper;
    }

    @Override
    public boolean isMenuOptionEnabled(FeedUnit feedUnit, @Nullable IFeedUnitView iFeedUnitView) {
        // The cast throws ClassCastException for any unit that is not a story. The helper's
        // getMenuOptions only builds these options for GraphQLStory, which keeps that from
        // happening.
        GraphQLStory graphQLStory = (GraphQLStory) feedUnit;
        if (super.isMenuOptionEnabled(feedUnit, iFeedUnitView) || canShowStoryActions(graphQLStory)) {
            return true;
        }
        // This returns true as soon as any one item would be added, because the || stops at the
        // first passing check. It returns false only when the base and every timeline-specific
        // check fail.
        if (this.helper.canDeleteStory(graphQLStory) || this.helper.canEditPrivacy(graphQLStory) || this.helper.canViewEditHistory(graphQLStory) || canSave(graphQLStory) || this.helper.canEditPost(graphQLStory) || canShowUnitActions(graphQLStory) || canShowNegativeFeedback(graphQLStory)) {
            return true;
        }
        return false;
    }

    @Override
    public void prepareMenu(PopoverMenu popoverMenu, FeedUnit feedUnit, View view) {
        this.addTimelineMenuItems(popoverMenu, (GraphQLStory) feedUnit, view);
        // The timeline items are added before super.prepareMenu runs, so they come ahead of
        // whatever the base options add.
        super.prepareMenu(popoverMenu, feedUnit, view);
    }

    /**
     * Item order is the primary item (Save), view history, edit story, privacy, story actions,
     * delete, then the trailing items (Hide, or the server's negative feedback actions).
     */
    private void addTimelineMenuItems(PopoverMenu popoverMenu, GraphQLStory graphQLStory, View view) {
        // A single context, taken from the view, serves the history, edit and privacy listeners.
        // The delete listener instead keeps the view itself, because the confirm dialog and the
        // delete event both need it.
        Context context = view.getContext();
        if (canSave(graphQLStory)) {
            this.addSaveItem(popoverMenu, graphQLStory);
        }
        if (this.helper.canViewEditHistory(graphQLStory)) {
            popoverMenu.addItem(R.string.feed_view_history).setOnMenuItemClickListener(new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$1(this, graphQLStory, context));
        }
        if (this.helper.canEditPost(graphQLStory)) {
            popoverMenu.addItem(R.string.feed_edit_story).setOnMenuItemClickListener(new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$2(this, graphQLStory, context));
        }
        if (this.helper.canEditPrivacy(graphQLStory)) {
            popoverMenu.addItem(R.string.feed_edit_privacy).setOnMenuItemClickListener(new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$3(this, graphQLStory, context));
        }
        if (canShowStoryActions(graphQLStory)) {
            this.addStoryActions(popoverMenu, graphQLStory);
        }
        if (this.helper.canDeleteStory(graphQLStory)) {
            popoverMenu.addItem(R.string.timeline_delete).setOnMenuItemClickListener(new TimelineFeedStoryMenuHelper$FeedStoryMenuOptions$4(this, graphQLStory, view));
        }
        if (canShowUnitActions(graphQLStory)) {
            addUnitActions(popoverMenu, graphQLStory, context);
        }
        if (canShowNegativeFeedback(graphQLStory)) {
            this.helper.addNegativeFeedbackActions(popoverMenu, graphQLStory, view);
        }
    }
}
