/*
 * Builds the popover menu for a regular story; canShowMenu reports whether any item check applies.
 * addMenuItems casts the unit to GraphQLStory. In legacy mode it first fills the top menu with the
 * item types from getMenuItemTypes, moving excess negative-feedback items into a "More" submenu.
 * It then adds the remaining items to that submenu, or to the top menu when no submenu exists.
 * Types already placed at the top are skipped later, and a submenu left with one item is folded
 * into the top menu.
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
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Menu options for {@link GraphQLStory}.
 */
@VisibleForTesting
class NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
  final NewsFeedStoryMenuHelper helper;

  NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper);
    this.helper = helper;
  }

  @Override
  public boolean canShowMenu(FeedUnit feedUnit, @Nullable IFeedUnitView feedUnitView) {
    // Any one check being true is enough to show the menu; the checks run in order and stop at the
    // first true one.
    return super.canShowMenu(feedUnit, feedUnitView)
        || isMenuItemEligible(feedUnit)
        || NewsFeedStoryMenuHelper.canDeleteStory(feedUnit)
        || helper.canEditPrivacy(feedUnit)
        || NewsFeedStoryMenuHelper.canViewEditHistory(feedUnit)
        || canShowSaveItem(feedUnit)
        || NewsFeedStoryMenuHelper.checkContextItemForMenu(helper, feedUnit)
        || NewsFeedStoryMenuHelper.canEditStory(feedUnit)
        || NewsFeedStoryMenuHelper.isSponsoredImpressionVisible(feedUnit)
        || canShowNotifyItem(feedUnit);
  }

  @Override
  public final void addMenuItems(
      PopoverMenu menu,
      FeedUnit feedUnit,
      View anchor) {
    // Precondition: feedUnit must be a GraphQLStory, or this cast throws ClassCastException.
    GraphQLStory story = (GraphQLStory) feedUnit;
    Context context = anchor.getContext();

    boolean legacyMenu = NewsFeedStoryMenuHelper.usesLegacyMenu(helper, feedUnit);

    PopoverMenu subMenu = null;
    if (legacyMenu) {
      // Overflow menu
      List<PopoverMenuItem> moreItemsSourceList = Lists.newArrayList();
      collectMenuItems(menu, story, anchor, moreItemsSourceList);

      // The "More" submenu is created only when the top menu already holds items; with an empty
      // top menu, everything goes straight into the top menu.
      if (menu.getCount() != 0) {
        PopoverSubMenu moreMenu = (PopoverSubMenu) menu.addSubMenu(
            0,
            R.id.feed_menu_more,
            0,
            R.string.feed_menu_more);
        // The submenu header reads as "back". The back and more icons are set only when native
        // negative feedback is in use.
        moreMenu.setHeaderTitle(R.string.generic_back);
        if (helper.usesNativeNegativeFeedback()) {
          moreMenu.setHeaderIcon(StoryMenuIconUtil.getBackIcon());
          moreMenu.getItem().setIcon(StoryMenuIconUtil.getMoreIcon());
        }
        // Overflowed negative-feedback items go into the submenu after it is created, in the order
        // they were removed.
        for (PopoverMenuItem item : moreItemsSourceList) {
          moreMenu.addExistingItem(item);
        }
        subMenu = moreMenu;
      }
    }

    // In non-legacy mode, or in legacy mode with an empty top menu, every remaining item is added
    // to the top menu.
    if (subMenu == null) {
      subMenu = menu;
    }

    // Tracks legacy mode, not whether a submenu was made. In legacy mode with an empty top menu,
    // types listed in getMenuItemTypes are still skipped below even though items go to the top
    // menu.
    final boolean useSubMenu = legacyMenu;

    if (canShowStoryOption(story)) {
      addStoryOption(subMenu, story);
    }

    // Skipped in legacy mode when SAVE is a listed type, because collectMenuItems already handled
    // the save item for the top menu.
    if (!useSubMenu || !getMenuItemTypes().contains(NewsFeedStoryMenuHelper$MenuItemType.SAVE)) {
      if (canShowSaveItem(story)) {
        addSaveItem(subMenu, story);
      }
    }

    // Each action item follows the same steps: add it, log that it was shown, attach its click
    // listener, then set its icon.
    if (NewsFeedStoryMenuHelper.canDeleteStory(story)) {
      final String deleteAnalyticsName = FeedStoryMenuActionType.DELETE.name();
      MenuItem deleteItem = subMenu.addItem(R.string.feed_delete_story);
      NewsFeedStoryMenuHelper.logDeleteItemShown(helper, feedUnit, subMenu, deleteItem, deleteAnalyticsName);
      deleteItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$1(
          this, feedUnit, subMenu, deleteAnalyticsName, story, context));

      NewsFeedStoryMenuHelper.applyDeleteItemIcon(helper, deleteItem, StoryMenuIconUtil.getDeleteIcon(), story);
    }

    if (NewsFeedStoryMenuHelper.canEditStory(story)) {
      final String analyticsName = FeedStoryMenuActionType.EDIT_POST.name();
      MenuItem editItem = subMenu.addItem(R.string.feed_edit_story);
      NewsFeedStoryMenuHelper.logEditItemShown(helper, feedUnit, subMenu, editItem, analyticsName);
      editItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$2(
          this, feedUnit, subMenu, analyticsName, story, context));
      NewsFeedStoryMenuHelper.applyEditItemIcon(helper, editItem, StoryMenuIconUtil.getEditIcon(), story);
    }

    if (NewsFeedStoryMenuHelper.checkContextItemForStory(helper, story)) {
      addContextMenuItem(subMenu, story, context);
    }

    if (NewsFeedStoryMenuHelper.canViewEditHistory(story)) {
      final String actionName = FeedStoryMenuActionType.VIEW_EDIT_HISTORY.name();
      MenuItem editHistoryItem = subMenu.addItem(R.string.feed_view_history);
      NewsFeedStoryMenuHelper.logViewHistoryItemShown(helper, feedUnit, subMenu, editHistoryItem, actionName);
      editHistoryItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$3(
          this, feedUnit, subMenu, actionName, context));
      NewsFeedStoryMenuHelper.applyViewHistoryItemIcon(
          helper, editHistoryItem, StoryMenuIconUtil.getViewHistoryIcon(), story);
    }

    // The privacy check goes through the helper instance, unlike the static checks around it.
    if (helper.canEditPrivacy(story)) {
      final String analyticsName = FeedStoryMenuActionType.EDIT_PRIVACY.name();
      MenuItem editItem = subMenu.addItem(R.string.feed_edit_privacy);
      NewsFeedStoryMenuHelper.logEditPrivacyItemShown(helper, feedUnit, subMenu, editItem, analyticsName);
      editItem.setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions$4(
          this, feedUnit, subMenu, analyticsName, context));
      NewsFeedStoryMenuHelper.applyEditPrivacyItemIcon(helper, editItem, StoryMenuIconUtil.getEditIcon(), story);
    }

    // A separate context-item check on the feed unit; this one and the earlier story check can
    // each add an item.
    if (canAddUnitContextItem(feedUnit)) {
      addContextMenuItem(subMenu, feedUnit, context);
    }

    // The same duplicate guard as for SAVE, applied to negative-feedback items.
    if (!useSubMenu
        || !getMenuItemTypes().contains(NewsFeedStoryMenuHelper$MenuItemType.NEGATIVE_FEEDBACK_ACTION)) {
      if (isMenuItemEligible((FeedUnit) story)) {
        helper.addNegativeFeedbackItems(subMenu, story, anchor);
      }
    }

    if (NewsFeedStoryMenuHelper.isSponsoredImpressionVisible(feedUnit)) {
      helper.addAdPreferencesItems(subMenu, feedUnit, anchor);
    }

    // With the default getMenuItemTypes, NOTIFY is not listed, so notify items are always added
    // here.
    if (!useSubMenu
        || !getMenuItemTypes().contains(NewsFeedStoryMenuHelper$MenuItemType.NOTIFY)) {
      addStoryMenuItems(subMenu, story);
    }
    // Base-class items come last, in the same menu as the story items.
    super.addMenuItems(subMenu, feedUnit, anchor);

    if (menu != subMenu) {
      if (subMenu.getCount() == 1) {
        // Don't show a 'More' menu with only one item; move that item to the top menu.
        PopoverMenuItem onlyItem = (PopoverMenuItem) subMenu.getItem(0);
        menu.removeItem(R.id.feed_menu_more);
        menu.addExistingItem(onlyItem);
      }
    }
  }

  /**
   * Walks getMenuItemTypes in order and adds each eligible type straight to the top menu. Only
   * negative-feedback items can spill into moreItemsSourceList.
   */
  private void collectMenuItems(
    PopoverMenu menu,
    GraphQLStory story,
    View anchor,
    List<PopoverMenuItem> moreItemsSourceList) {
    ImmutableList<NewsFeedStoryMenuHelper$MenuItemType> menuItems = getMenuItemTypes();
    for (int i = 0; i < menuItems.size(); i++) {
      NewsFeedStoryMenuHelper$MenuItemType type = menuItems.get(i);
      switch (type) {
        case NEGATIVE_FEEDBACK_ACTION:
          if (isMenuItemEligible((FeedUnit) story)) {
            addNegativeFeedbackItems(menu, story, anchor, moreItemsSourceList);
          }
          break;
        case SAVE:
          if (canShowSaveItem(story)) {
            addSaveItem(menu, story);
          }
          break;
        case NOTIFY:
          addStoryMenuItems(menu, story);
        break;
      }
    }
  }

  /**
   * Lets the helper add its items to the top menu, then moves any beyond the free top-level slots
   * into the overflow list.
   */
  private void addNegativeFeedbackItems(
    PopoverMenu menu,
    GraphQLStory story,
    View anchor,
    List<PopoverMenuItem> moreItemsSourceList) {
    int existingItems = menu.getCount();

    helper.addNegativeFeedbackItems(menu, story, anchor);

    int addedItems = menu.getCount() - existingItems;

    // Move items to the overflow menu.
    int movedItems = Math.max(0, addedItems - (4 - countVisibleMenuItems(story)));
    moveLastItems(menu, moreItemsSourceList, movedItems);
  }

  /**
   * Counts the SAVE and NOTIFY entries of getMenuItemTypes that would show for this story; other
   * types add nothing. With the default list, the result is 1 when a save item can show and 0
   * otherwise.
   */
  private int countVisibleMenuItems(GraphQLStory story) {
    ImmutableList<NewsFeedStoryMenuHelper$MenuItemType> menuItems = getMenuItemTypes();
    int count = 0;
    for (int i = 0; i < menuItems.size(); i++) {
      NewsFeedStoryMenuHelper$MenuItemType type = menuItems.get(i);
      switch (type) {
        case SAVE:
          if (canShowSaveItem(story)) {
            count++;
          }
          break;
        case NOTIFY:
          if (canShowNotifyItem(story)) {
            count++;
          }
          break;
      }
    }
    return count;
  }

  /**
   * Moves the last movedItems items of the menu to the overflow list, keeping their menu order;
   * with 0, nothing moves.
   */
  private static void moveLastItems(
      PopoverMenu menu,
      List<PopoverMenuItem> moreItemsSourceList,
      int movedItems) {
    int first = menu.getCount() - movedItems;
    for (int i = 0; i < movedItems; i++) {
      // Reads the same index on each pass, relying on removeItem to bring the next item into that
      // slot.
      PopoverMenuItem item = (PopoverMenuItem)
          menu.getItem(first);
      menu.removeItem(item.getItemId());
      moreItemsSourceList.add(item);
    }
  }

  /**
   * Item types placed in the legacy top menu, in order. Overriding this changes both what
   * collectMenuItems places and which later additions are skipped.
   */
  protected ImmutableList<NewsFeedStoryMenuHelper$MenuItemType> getMenuItemTypes() {
    return ImmutableList.of(
        NewsFeedStoryMenuHelper$MenuItemType.NEGATIVE_FEEDBACK_ACTION,
        NewsFeedStoryMenuHelper$MenuItemType.SAVE
    );
  }

  @Override
  @VisibleForTesting
  public boolean isMenuItemEligible(FeedUnit feedUnit) {
    // Sponsored stories never qualify; for all others, isEditableByViewer decides.
    return !isSponsoredUnit(feedUnit) && isEditableByViewer(feedUnit);
  }

  protected final boolean isEditableByViewer(FeedUnit feedUnit) {
    // All three must hold: the negative-feedback provider returns true, the base eligibility check
    // passes, and the viewer cannot delete the story. The cast requires a GraphQLStory, and
    // unboxing throws if the provider yields null.
    return (Boolean) helper.negativeFeedbackEnabledProvider.get()
        && super.isMenuItemEligible(feedUnit)
        && !((GraphQLStory) feedUnit).getCanViewerDelete();
  }

  /** @return true if this is a sponsored unit, false otherwise */
  private boolean isSponsoredUnit(FeedUnit feedUnit) {
    // Units that are not stories are never treated as sponsored here.
    if (feedUnit instanceof GraphQLStory) {
      return GraphQLStoryUtil.isSponsored((GraphQLStory) feedUnit);
    }
    return false;
  }

  /**
   * Overridden only to make the method final; it delegates to the base.
   */
  @Override
  protected final void addStoryMenuItems(PopoverMenu menu, GraphQLStory story) {
    super.addStoryMenuItems(menu, story);
  }
}
