/*
 * Abstract base for menu options on hideable feed units of type T. Negative-feedback units get
 * their feedback actions, plus story options for a story set's visible story. Friends-nearby units
 * get nothing beyond the parent's items, and all other units get a Hide item. Saveable units,
 * other than friends-nearby ones, then also get a Save item. Subclasses supply createHideEvent,
 * which hideUnit passes to the helper along with the unit.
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
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;

abstract class NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<T extends HideableUnit> extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
    final NewsFeedStoryMenuHelper menuHelper;

    /**
     * Returns the analytics event to send with a hide. It may return null, as the default subclass
     * does.
     */
    protected abstract HoneyClientEvent createHideEvent(T t);

    private NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.menuHelper = newsFeedStoryMenuHelper;
    }

    // Package-visible entry to the private constructor.
    NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, byte b) {
        this(newsFeedStoryMenuHelper);
    }

    @Override
    public final boolean hasMenuItems(FeedUnit feedUnit, IFeedUnitView iFeedUnitView) {
        // The checks run in order: parent items win, then friends-nearby is refused, then
        // negative-feedback units need feedback actions or saveability. For example, a
        // negative-feedback unit with no actions that is not saveable gives false.
        if (super.hasMenuItems(feedUnit, iFeedUnitView)) {
            return true;
        }
        if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
            return false;
        }
        if (feedUnit instanceof NegativeFeedbackActionsUnit) {
            return hasNegativeFeedbackActions(feedUnit) ? true : NewsFeedStoryMenuHelper.isSaveable(feedUnit);
        } else {
            // Any other unit still gets the Hide item, so it always has a menu.
            return true;
        }
    }

    @Override
    public void buildMenu(PopoverMenu popoverMenu, FeedUnit feedUnit, View view) {
        super.buildMenu(popoverMenu, feedUnit, view);
        if (feedUnit instanceof NegativeFeedbackActionsUnit) {
            this.menuHelper.addNegativeFeedbackActions(popoverMenu, (NegativeFeedbackActionsUnit) feedUnit, view);
            if (feedUnit instanceof GraphQLStorySet) {
                GraphQLStory currentlyVisibleStory = ((GraphQLStorySet) feedUnit).getCurrentlyVisibleStory();
                // Story options apply only to the story currently visible in the set, and only
                // when canAddStoryOptions allows it.
                if (canAddStoryOptions(currentlyVisibleStory)) {
                    addStoryOptions(popoverMenu, currentlyVisibleStory);
                }
            }
        } else if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
            // Returning here also skips the Save item below.
            return;
        } else {
            popoverMenu.add(R.string.feed_hide_story).setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1(this, feedUnit, view));
        }
        if (NewsFeedStoryMenuHelper.isSaveable(feedUnit)) {
            this.menuHelper.addSaveMenuItem(popoverMenu, feedUnit, view);
        }
    }

    protected final void hideUnit(T t, View view) {
        // The subclass's event is built at click time and handed to the helper along with the unit
        // and view.
        this.menuHelper.hideUnit((HideableUnit) t, view, createHideEvent(t));
    }
}
