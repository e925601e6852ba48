/*
 * Builds the overflow menu for a feed story. prepareMenu reads the chevron cleanup experiment to
 * decide whether to fold. When folding applies, negative-feedback actions go on top, items beyond
 * the limit move into a More submenu, and every later item is added there; otherwise all items go
 * on the top-level menu. Each added item is logged as shown and gets a listener that logs the
 * click and calls back into the helper. The negative-feedback checks combine the helper's gate,
 * the base rules and the story's own flags.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuItem;
import com.facebook.fbui.popover.PopoverSubMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions;
import com.facebook.feed.ui.FeedStoryMenuActionType;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.feedcuration.experiment.FeedChevronCleanupExperiment;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.annotations.VisibleForTesting;

@VisibleForTesting
class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
    final NewsFeedStoryMenuHelper helper;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper) {
        super(newsFeedStoryMenuHelper);
        this.helper = newsFeedStoryMenuHelper;
    }

    @Override
    public boolean isMenuOptionEnabled(FeedUnit feedUnit, IFeedUnitView view) {
        // The menu is enabled when any one check passes, starting with the base check. Because of
        // short-circuiting, later checks run only while all earlier ones are false.
        if (super.isMenuOptionEnabled(feedUnit, view) || canShowNegativeFeedback(feedUnit) || this.helper.canDeleteStory(feedUnit) || this.helper.canEditPrivacy(feedUnit) || this.helper.canViewEditHistory(feedUnit) || canSave(feedUnit) || this.helper.canShowExtraActions(feedUnit) || this.helper.canEditPost(feedUnit) || this.helper.isSponsoredAd(feedUnit) || this.helper.canAddPlaceToStory(feedUnit) || this.helper.canRemovePlaceFromStory(feedUnit) || this.helper.canReport(feedUnit) || canShowOtherOptions(feedUnit)) {
            return true;
        }
        return false;
    }

    @Override
    public void prepareMenu(PopoverMenu menu, FeedUnit feedUnit, View parentView) {
        MenuItem item;
        String title;
        // The cast holds because the helper's getMenuOptions creates these options only for
        // GraphQLStory units.
        GraphQLStory story = (GraphQLStory) feedUnit;
        Context context = parentView.getContext();
        FeedChevronCleanupExperiment.Config experimentConfig = this.helper.quickExperimentController.getConfig(this.helper.feedChevronCleanupExperiment);
        // Exposure is logged on every menu build, even when folding turns out to be off for this
        // story.
        this.helper.quickExperimentController.logExposure(this.helper.feedChevronCleanupExperiment);
        int maxMenuItems = experimentConfig.maxMenuItems;
        // Folding needs the experiment's fold flag and a story that is neither excluded from nor
        // disabled for folding.
        boolean shouldUseChevronMenu = this.helper.shouldUseChevronMenu(feedUnit);
        PopoverMenu targetMenu;
        if (shouldUseChevronMenu) {
            // When folding, negative-feedback actions are added first so they stay on the top
            // level; the unfolded path adds them near the end instead.
            if (canShowNegativeFeedback(story)) {
                this.helper.addNegativeFeedbackActions(menu, story, parentView);
            }
            // Save takes one top-level slot. For example, with a limit of 3 and Save available,
            // only 2 earlier items stay on top, and Save is appended after the overflow has been
            // moved.
            boolean saveMenuWasShown = canSave(story);
            if (saveMenuWasShown) {
                maxMenuItems--;
            }
            int currentNumMenuItems = menu.getCount();
            PopoverMenuItem[] bigMenuList = new PopoverMenuItem[0];
            // If the count is within the limit, the array stays empty and the More submenu starts
            // with no items. Example: a limit of 2 with 5 items gives an array of 3 moved items.
            if (currentNumMenuItems > maxMenuItems) {
                bigMenuList = new PopoverMenuItem[currentNumMenuItems - maxMenuItems];
                int i = 0;
                // The count is re-read after each removal, and the item at the limit index is
                // always taken, because each removal shifts later items down. With limit 2, the
                // items first at indices 2, 3 and 4 move in that order.
                while (menu.getCount() > maxMenuItems) {
                    PopoverMenuItem overflowItem = (PopoverMenuItem) menu.getItem(maxMenuItems);
                    menu.removeItem(overflowItem.getItemId());
                    bigMenuList[i] = overflowItem;
                    i++;
                }
            }
            if (saveMenuWasShown) {
                addSaveItem(menu, story);
            }
            // -183 identifies the "more" submenu
            PopoverSubMenu popoverSubMenu = (PopoverSubMenu) menu.addSubMenu(0, -183, 0, R.string.feed_menu_more);
            popoverSubMenu.setHeaderTitle(R.string.generic_back);
            int bigMenuLength = bigMenuList.length;
            // Overflow items are re-added in their original order, ahead of every item added
            // below.
            for (int i = 0; i < bigMenuLength; i++) {
                popoverSubMenu.addItem(bigMenuList[i]);
            }
            // From here on every item goes to the submenu, so in folded mode the report, delete,
            // edit, place and ad items all sit under More.
            targetMenu = popoverSubMenu;
        } else {
            targetMenu = menu;
        }
        if (this.helper.canReport(feedUnit)) {
            addReportItem(targetMenu, feedUnit, parentView);
        }
        if (canShowStoryActions(story)) {
            addStoryActions(targetMenu, story);
        }
        // Unfolded menus add Save here, in the middle of the list; folded menus have already
        // placed it on the top level.
        if (!shouldUseChevronMenu && canSave(story)) {
            addSaveItem(targetMenu, story);
        }
        if (this.helper.canDeleteStory(story)) {
            title = FeedStoryMenuActionType.DELETE.name();
            item = targetMenu.addItem(R.string.feed_delete_story);
            // Each item is logged as shown (false) when it is added; its listener later logs the
            // click (true) with the same title and menu.
            this.helper.logMenuItem(feedUnit, targetMenu, item, title, false);
            item.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(this, feedUnit, targetMenu, title, story, context));
        }
        if (this.helper.canEditPost(story)) {
            title = FeedStoryMenuActionType.EDIT_POST.name();
            item = targetMenu.addItem(R.string.feed_edit_story);
            this.helper.logMenuItem(feedUnit, targetMenu, item, title, false);
            item.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2(this, feedUnit, targetMenu, title, story, context));
        }
        if (this.helper.canShowExtraActions(story)) {
            addExtraActions(targetMenu, story, context);
        }
        if (this.helper.canAddPlaceToStory(story)) {
            title = FeedStoryMenuActionType.ADD_LOCATION.name();
            item = targetMenu.addItem(R.string.feed_add_place_to_story);
            this.helper.logMenuItem(feedUnit, targetMenu, item, title, false);
            item.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$3(this, feedUnit, targetMenu, title, context, story));
        }
        if (this.helper.canRemovePlaceFromStory(story)) {
            title = FeedStoryMenuActionType.REMOVE_LOCATION.name();
            item = targetMenu.addItem(R.string.feed_remove_place_from_story);
            this.helper.logMenuItem(feedUnit, targetMenu, item, title, false);
            item.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4(this, feedUnit, targetMenu, title, context, story));
        }
        if (this.helper.canViewEditHistory(story)) {
            title = FeedStoryMenuActionType.VIEW_EDIT_HISTORY.name();
            item = targetMenu.addItem(R.string.feed_view_history);
            this.helper.logMenuItem(feedUnit, targetMenu, item, title, false);
            item.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$5(this, feedUnit, targetMenu, title, context));
        }
        if (this.helper.canEditPrivacy(story)) {
            title = FeedStoryMenuActionType.EDIT_PRIVACY.name();
            item = targetMenu.addItem(R.string.feed_edit_privacy);
            this.helper.logMenuItem(feedUnit, targetMenu, item, title, false);
            item.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$6(this, feedUnit, targetMenu, title, context));
        }
        if (canShowUnitActions(feedUnit)) {
            addUnitActions(targetMenu, feedUnit, context);
        }
        // Unfolded menus add the negative-feedback actions here; folded menus added them to the
        // top level earlier.
        if (!shouldUseChevronMenu && canShowNegativeFeedback(story)) {
            this.helper.addNegativeFeedbackActions(targetMenu, story, parentView);
        }
        if (this.helper.isSponsoredAd(feedUnit)) {
            this.helper.addAdMenuItems(targetMenu, feedUnit, parentView);
        }
        // Common story items and the base class's items are added last, into the same target menu.
        addCommonStoryItems(targetMenu, story);
        super.prepareMenu(targetMenu, feedUnit, parentView);
        // When the submenu ends with one entry, the More entry is removed from the top menu by the
        // same id it was added with, and that entry moves to the top menu.
        if (menu != targetMenu && targetMenu.getCount() == 1) {
            // getItem(0) is read before the More entry is removed, because the item is still held
            // by the submenu.
            MenuItem onlyItem = targetMenu.getItem(0);
            menu.removeItem(-183);
            menu.addItem(onlyItem);
        }
    }

    @Override
    @VisibleForTesting
    public boolean canShowNegativeFeedback(FeedUnit feedUnit) {
        // Stories flagged by the story util never show negative feedback, whatever the other gates
        // say.
        return !isStoryFiltered(feedUnit) && canShowStoryMenu(feedUnit);
    }

    protected boolean canShowStoryMenu(FeedUnit feedUnit) {
        // All three gates are required: the helper's provider flag, the base rules, and the story
        // not having negative feedback disabled. The cast relies on these options being used only
        // for stories.
        return this.helper.negativeFeedbackEnabledProvider.get() && super.canShowNegativeFeedback(feedUnit) && !((GraphQLStory) feedUnit).isNegativeFeedbackDisabled();
    }

    private boolean isStoryFiltered(FeedUnit feedUnit) {
        // Non-story units are never treated as filtered.
        return feedUnit instanceof GraphQLStory ? this.helper.feedStoryUtil.isFlagged((GraphQLStory) feedUnit) : false;
    }

    @Override
    protected void addCommonStoryItems(PopoverMenu menu, GraphQLStory graphQLStory) {
        // Delegates to the base version with no change.
        super.addCommonStoryItems(menu, graphQLStory);
    }
}
