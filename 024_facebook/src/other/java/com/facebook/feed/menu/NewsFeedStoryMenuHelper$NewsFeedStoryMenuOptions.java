/*
 * Builds the popover menu for an ordinary feed story; shouldShowMenu decides whether any item
 * could appear. When the chevron menu is used, populateMenu first puts the getMenuItemTypes items
 * into the top-level menu. Negative-feedback items beyond the experiment's top-level count are
 * held in a list and placed in a More submenu, and every later item is added to that submenu. The
 * helper supplies eligibility checks, loggers, icons and actions, and each added item gets a
 * listener class that logs its click before acting.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuItem;
import com.facebook.fbui.popover.PopoverSubMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.FeedStoryMenuActionType;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.feedcuration.experiment.FeedChevronCleanupExperiment;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Menu options for default/generic story FeedUnit
 */
@VisibleForTesting
class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions extends BaseFeedStoryMenuHelper.BaseFeedStoryMenuOptions {
    /**
     * Kept alongside the base class's reference so the checks here can reach helper members; the
     * listener classes read it through options.helper.
     */
    final NewsFeedStoryMenuHelper helper;

    NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions(NewsFeedStoryMenuHelper helper) {
        super(helper);
        this.helper = helper;
    }

    @Override
    public boolean shouldShowMenu(FeedUnit feedUnit, @Nullable IFeedUnitView feedUnitView) {
        return super.shouldShowMenu(feedUnit, feedUnitView)
                || canShowNegativeFeedback(feedUnit)
                || NewsFeedStoryMenuHelper.canDeleteStory(feedUnit)
                || helper.canEditPrivacy(feedUnit)
                || NewsFeedStoryMenuHelper.canViewEditHistory(feedUnit)
                || canSave(feedUnit)
                || NewsFeedStoryMenuHelper.hasReviewItem(helper, feedUnit)
                || NewsFeedStoryMenuHelper.canEditStory(feedUnit)
                || NewsFeedStoryMenuHelper.isSponsored(feedUnit)
                || helper.canAddLocation(feedUnit)
                || helper.canRemoveLocation(feedUnit)
                || helper.canReportBug(feedUnit)
                || canShowNotify(feedUnit);
    }

    @Override
    public final void populateMenu(PopoverMenu menu, FeedUnit feedUnit, View rootView) {
        // The unconditional cast means the unit must be a GraphQLStory; any other feed unit throws
        // ClassCastException before anything is added.
        GraphQLStory story = (GraphQLStory) feedUnit;
        Context context = rootView.getContext();

        // With the chevron menu, some items stay in the top-level menu and the rest go into a submenu.
        FeedChevronCleanupExperiment.Config config = (FeedChevronCleanupExperiment.Config)
                helper.quickExperimentController.getConfig(helper.feedChevronCleanupExperiment);
        // Exposure is logged on every populate, even when the chevron menu is not used for this
        // unit.
        helper.quickExperimentController.logExposure(helper.feedChevronCleanupExperiment);
        // This is the experiment's top-level item count; addNegativeFeedbackItems uses it as the
        // number of items kept in the top menu.
        int submenuMax = config.getTopLevelItemCount();
        boolean addNegativeFeedbackMenuToSubmenu = helper.shouldUseChevronMenu(feedUnit);
        PopoverMenu submenu = null;
        // The top menu is split only in the chevron case; otherwise every item below goes straight
        // into menu.
        if (addNegativeFeedbackMenuToSubmenu) {
            List<PopoverMenuItem> toAdd = Lists.newArrayList();
            addNegativeFeedbackItems(menu, story, rootView, toAdd, submenuMax);
            // The More submenu is created only when the top menu received at least one item; if
            // the top menu stayed empty, submenu remains null and the later items go into the top
            // menu.
            if (menu.getCount() != 0) {
                PopoverSubMenu subMenu = (PopoverSubMenu)
                        menu.addSubMenu(0, R.id.feed_menu_more, 0, R.string.feed_menu_more);
                subMenu.setHeaderTitle(R.string.generic_back);
                if (helper.shouldShowChevronCleanup(story)) {
                    StoryMenuIconUtil iconUtil = helper.storyMenuIconUtil;
                    subMenu.setHeaderIcon(StoryMenuIconUtil.getBackIcon());
                    MenuItem item = subMenu.getItem();
                    iconUtil = helper.storyMenuIconUtil;
                    item.setIcon(StoryMenuIconUtil.getMoreIcon());
                }
                for (PopoverMenuItem menuItem : toAdd) {
                    subMenu.addExistingItem(menuItem);
                }
                submenu = subMenu;
            }
        }
        PopoverMenu popover = submenu != null ? submenu : menu;

        if (helper.canReportBug(feedUnit)) {
            addReportBugItem(popover, feedUnit);
        }

        // True when SAVE was already handled in the top-level pass, so the Save item is not added
        // a second time below.
        boolean saveInSubmenu = addNegativeFeedbackMenuToSubmenu &&
                getMenuItemTypes().contains(NewsFeedStoryMenuHelper$MenuItemType.SAVE);
        if (hasStoryAction(story)) {
            addStoryActionItem(popover, story);
        }
        if (!saveInSubmenu && canSave(story)) {
            addSaveItem(popover, story);
        }

        // Delete
        if (NewsFeedStoryMenuHelper.canDeleteStory(story)) {
            String actionName = FeedStoryMenuActionType.DELETE.name();
            // Each action item follows the same pattern: log that the item was added, attach a
            // listener that captures the same popover and action name for the click log, then set
            // its icon.
            MenuItem deleteStoryItem = popover.addItem(R.string.feed_delete_story);
            NewsFeedStoryMenuHelper.logDeleteItemAdded(helper, feedUnit, popover, deleteStoryItem, actionName);
            deleteStoryItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(this,
                    feedUnit, popover, actionName, story, context));
            StoryMenuIconUtil iconUtil = helper.storyMenuIconUtil;
            helper.setItemIcon(deleteStoryItem, StoryMenuIconUtil.getDeleteIcon(), story);
        }

        // Edit post
        if (NewsFeedStoryMenuHelper.canEditStory(story)) {
            String actionName = FeedStoryMenuActionType.EDIT_POST.name();
            MenuItem editPostItem = popover.addItem(R.string.feed_edit_story);
            NewsFeedStoryMenuHelper.logEditItemAdded(helper, feedUnit, popover, editPostItem, actionName);
            editPostItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2(this,
                    feedUnit, popover, actionName, story, context));
            StoryMenuIconUtil iconUtil = helper.storyMenuIconUtil;
            helper.setItemIcon(editPostItem, StoryMenuIconUtil.getEditIcon(), story);
        }

        if (NewsFeedStoryMenuHelper.shouldAddReviewItem(helper, story)) {
            addEditReviewItem(popover, story, context);
        }

        // Add place
        if (helper.canAddLocation(story)) {
            String actionName = FeedStoryMenuActionType.ADD_LOCATION.name();
            MenuItem addPlaceItem = popover.addItem(R.string.feed_add_place_to_story);
            NewsFeedStoryMenuHelper.logAddPlaceItemAdded(helper, feedUnit, popover, addPlaceItem, actionName);
            addPlaceItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$3(this,
                    feedUnit, popover, actionName, context, story));
            StoryMenuIconUtil iconUtil = helper.storyMenuIconUtil;
            helper.setItemIcon(addPlaceItem, StoryMenuIconUtil.getPlaceIcon(), story);
        }

        // Remove place
        if (helper.canRemoveLocation(story)) {
            String actionName = FeedStoryMenuActionType.REMOVE_LOCATION.name();
            MenuItem removePlaceItem = popover.addItem(R.string.feed_remove_place_from_story);
            NewsFeedStoryMenuHelper.logRemovePlaceItemAdded(helper, feedUnit, popover, removePlaceItem, actionName);
            removePlaceItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4(this,
                    feedUnit, popover, actionName, context, story));
            StoryMenuIconUtil iconUtil = helper.storyMenuIconUtil;
            helper.setItemIcon(removePlaceItem, StoryMenuIconUtil.getPlaceIcon(), story);
        }

        // View edit history
        if (NewsFeedStoryMenuHelper.canViewEditHistory(story)) {
            String actionName = FeedStoryMenuActionType.VIEW_EDIT_HISTORY.name();
            MenuItem editHistoryItem = popover.addItem(R.string.feed_view_history);
            NewsFeedStoryMenuHelper.logEditHistoryItemAdded(helper, feedUnit, popover, editHistoryItem, actionName);
            editHistoryItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$5(this,
                    feedUnit, popover, actionName, context));
            StoryMenuIconUtil iconUtil = helper.storyMenuIconUtil;
            helper.setItemIcon(editHistoryItem, StoryMenuIconUtil.getHistoryIcon(), story);
        }

        // Edit privacy
        if (helper.canEditPrivacy(story)) {
            String actionName = FeedStoryMenuActionType.EDIT_PRIVACY.name();
            MenuItem editPrivacyItem = popover.addItem(R.string.feed_edit_privacy);
            NewsFeedStoryMenuHelper.logEditPrivacyItemAdded(helper, feedUnit, popover, editPrivacyItem, actionName);
            editPrivacyItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$6(this,
                    feedUnit, popover, actionName, context));
            StoryMenuIconUtil iconUtil = helper.storyMenuIconUtil;
            helper.setItemIcon(editPrivacyItem, StoryMenuIconUtil.getEditIcon(), story);
        }

        if (canAddAsReview(feedUnit)) {
            addAsReviewItem(popover, feedUnit, context);
        }

        // Negative feedback actions, unless they were already placed in the top-level menu
        boolean negativeFeedbackInSubmenu = addNegativeFeedbackMenuToSubmenu &&
                getMenuItemTypes().contains(NewsFeedStoryMenuHelper$MenuItemType.NEGATIVE_FEEDBACK_ACTION);
        // Negative feedback is added here only when the top-level pass did not handle it, so
        // without the chevron menu it lands at this position in the main menu.
        if (!negativeFeedbackInSubmenu && canShowNegativeFeedback((FeedUnit) story)) {
            helper.addNegativeFeedbackActions(popover, story, rootView);
        }

        // Ad items
        if (NewsFeedStoryMenuHelper.isSponsored(feedUnit)) {
            helper.addAdMenuItems(popover, feedUnit, rootView);
        }

        // Notify me
        boolean notifyInSubmenu = addNegativeFeedbackMenuToSubmenu &&
                getMenuItemTypes().contains(NewsFeedStoryMenuHelper$MenuItemType.NOTIFY);
        // With the default type list, NOTIFY is not among the top-level types, so the notify item
        // is added here; a subclass that overrides getMenuItemTypes can move it into the top-level
        // pass.
        if (!notifyInSubmenu) {
            addNotifyItem(popover, story);
        }

        super.populateMenu(popover, feedUnit, rootView);
        // Drop the submenu if it ended up with a single item; that item moves to the top menu.
        if (menu != popover && popover.getCount() == 1) {
            // Only a count of exactly one triggers this; a submenu with zero items, or with two or
            // more, stays in place.
            PopoverMenuItem onlyItem = (PopoverMenuItem) popover.getItem(0);
            menu.removeItem(R.id.feed_menu_more);
            menu.addExistingItem(onlyItem);
        }
    }

    /**
     * Adds the items of {@link #getMenuItemTypes()} to the given menu and moves the negative
     * feedback items that do not fit into {@code addToList}.
     */
    private void addNegativeFeedbackItems(PopoverMenu menu, GraphQLStory story, View rootView,
            List<PopoverMenuItem> addToList, int submenuSize) {
        // Walks the types in list order, so with the default list the negative-feedback items come
        // before the Save item; any type without a case is ignored.
        Iterator<NewsFeedStoryMenuHelper$MenuItemType> menuItemTypes = getMenuItemTypes().iterator();
        while (menuItemTypes.hasNext()) {
            NewsFeedStoryMenuHelper$MenuItemType menuItemType = menuItemTypes.next();
            switch (menuItemType) {
                case NEGATIVE_FEEDBACK_ACTION:
                    if (canShowNegativeFeedback((FeedUnit) story)) {
                        // Only this case can move items into addToList; the save and notify items
                        // stay in the given menu.
                        addNegativeFeedbackItemsInternal(menu, story, rootView, addToList, submenuSize);
                    }
                    break;
                case SAVE:
                    if (canSave(story)) {
                        addSaveItem(menu, story);
                    }
                    break;
                case NOTIFY:
                    addNotifyItem(menu, story);
                    break;
                default:
                    break;
            }
        }
    }

    private void addNegativeFeedbackItemsInternal(PopoverMenu menu, GraphQLStory story, View rootView,
            List<PopoverMenuItem> addToList, int submenuSize) {
        // Count the items first so that only the newly added ones are moved.
        int itemCount = menu.getCount();
        helper.addNegativeFeedbackActions(menu, story, rootView);
        // Keeps at most submenuSize minus countSubmenuItems of the new items in the top menu and
        // moves the rest. Example: with a top-level count of 3, Save possible so countSubmenuItems
        // is 1, and 4 actions added, 4 - (3 - 1) = 2, so the last 2 actions move and 2 stay. If
        // only 1 action were added, 1 - 2 = -1 and Math.max clamps it to 0.
        moveItemsToList(menu, addToList, Math.max(0, menu.getCount() - itemCount -
                (submenuSize - countSubmenuItems(story))));
    }

    /**
     * Counts the save and notify items that the menu item types add for this story.
     */
    private int countSubmenuItems(GraphQLStory story) {
        // Counts only the SAVE and NOTIFY entries that pass their checks. Room is reserved for
        // those items even though they are added after the negative-feedback items.
        int count = 0;
        Iterator<NewsFeedStoryMenuHelper$MenuItemType> menuItemTypes = getMenuItemTypes().iterator();
        while (menuItemTypes.hasNext()) {
            NewsFeedStoryMenuHelper$MenuItemType menuItemType = menuItemTypes.next();
            switch (menuItemType) {
                case SAVE:
                    if (canSave(story)) {
                        count++;
                    }
                    break;
                case NOTIFY:
                    if (canShowNotify(story)) {
                        count++;
                    }
                    break;
                default:
                    break;
            }
        }
        return count;
    }

    private static void moveItemsToList(PopoverMenu menu, List<PopoverMenuItem> addToList, int number) {
        // Takes the last number items. The start index stays fixed because each removal shifts the
        // next item down into it. Example: with 5 items and number 2, index is 3, so item 3 is
        // removed first and then the former item 4.
        int index = menu.getCount() - number;
        for (int i = 0; i < number; i++) {
            PopoverMenuItem menuItem = (PopoverMenuItem) menu.getItem(index);
            menu.removeItem(menuItem.getItemId());
            addToList.add(menuItem);
        }
    }

    /**
     * Menu item types shown in the top-level menu when the chevron menu is used.
     */
    protected ImmutableList<NewsFeedStoryMenuHelper$MenuItemType> getMenuItemTypes() {
        // The default top-level types are negative-feedback actions and Save; because this method
        // is not final, subclasses may override it to change which items the chevron pass handles.
        return ImmutableList.of(NewsFeedStoryMenuHelper$MenuItemType.NEGATIVE_FEEDBACK_ACTION,
                NewsFeedStoryMenuHelper$MenuItemType.SAVE);
    }

    @Override
    @VisibleForTesting
    public boolean canShowNegativeFeedback(FeedUnit feedUnit) {
        // Hidden stories never get negative-feedback items, regardless of the other checks.
        return !isHiddenStory(feedUnit) && isUnitAllowed(feedUnit);
    }

    protected final boolean isUnitAllowed(FeedUnit feedUnit) {
        // Requires the feature provider to return true, the base check to pass and the viewer to
        // be unable to delete the story. Once the first two checks pass, the cast makes a unit
        // that is not a GraphQLStory throw ClassCastException.
        return (Boolean) helper.negativeFeedbackEnabledProvider.get()
                && super.canShowNegativeFeedback(feedUnit)
                && !((GraphQLStory) feedUnit).getCanViewerDelete();
    }

    private boolean isHiddenStory(FeedUnit feedUnit) {
        // Only a GraphQLStory can be reported hidden; every other unit type counts as not hidden.
        if (feedUnit instanceof GraphQLStory) {
            GraphQLStoryUtil storyUtil = helper.graphQLStoryUtil;
            return GraphQLStoryUtil.isHidden((GraphQLStory) feedUnit);
        }
        return false;
    }

    @Override
    protected final void addNotifyItem(PopoverMenu popover, GraphQLStory story) {
        // Overridden only to delegate to the base; because it is final, subclasses cannot change
        // how the notify item is added.
        super.addNotifyItem(popover, story);
    }
}
