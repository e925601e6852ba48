package com.facebook.feed.menu;

import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Supplies the permalink menu rules. A story's menu shows if any of several per-story actions
 * applies, and only negative feedback, notify and save are offered as item types. shouldShowMenu
 * checks delete and report first, then privacy editing, hide, edit history, viewer edit rights and
 * save. Edit eligibility here depends only on whether the viewer can edit the unit.
 */
@VisibleForTesting
class PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions extends NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions {
  /**
   * This is kept with its concrete type so that the instance method hasReportAction can be called.
   * The same object is also passed to the parent.
   */
  final com.facebook.feed.menu.PermalinkFeedStoryMenuHelper helper;

  PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions(com.facebook.feed.menu.PermalinkFeedStoryMenuHelper helper) {
    super(helper);
    this.helper = helper;
  }

  @Override
  public final boolean shouldShowMenu(FeedUnit feedUnit, @Nullable IFeedUnitView view) {
    if (com.facebook.feed.menu.PermalinkFeedStoryMenuHelper.hasDeleteAction(feedUnit) || helper.hasReportAction(feedUnit)) {
      return true;
    }
    // This isMenuItemEligible is the override below. A story the viewer can edit therefore shows
    // the menu even when no other action applies.
    return com.facebook.feed.menu.PermalinkFeedStoryMenuHelper.hasEditPrivacyAction(feedUnit) || com.facebook.feed.menu.PermalinkFeedStoryMenuHelper.hasHideAction(feedUnit) || com.facebook.feed.menu.PermalinkFeedStoryMenuHelper.hasEditHistoryAction(feedUnit) || isMenuItemEligible(feedUnit) || hasSaveAction(feedUnit);
  }

  @Override
  protected final ImmutableList<com.facebook.feed.menu.NewsFeedStoryMenuHelper$MenuItemType> getMenuItemTypes() {
    // This fixed list replaces the parent's list. No other item types are produced for permalink
    // menus.
    return ImmutableList.of(com.facebook.feed.menu.NewsFeedStoryMenuHelper$MenuItemType.NEGATIVE_FEEDBACK_ACTION, com.facebook.feed.menu.NewsFeedStoryMenuHelper$MenuItemType.NOTIFY, com.facebook.feed.menu.NewsFeedStoryMenuHelper$MenuItemType.SAVE);
  }

  @Override
  public final boolean isMenuItemEligible(FeedUnit feedUnit) {
    return isEditableByViewer(feedUnit);
  }
}
