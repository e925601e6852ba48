package com.facebook.feed.ui;

import android.view.View;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

/**
 * A story's menu on a surface that gives no options of its own: Save (or Unsave), the story's
 * own actions, Hide where the server gives no negative feedback actions, and the base's items.
 */
class BaseFeedStoryMenuHelper$StoryMenuOptions extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {

  BaseFeedStoryMenuHelper$StoryMenuOptions(BaseFeedStoryMenuHelper menuHelper) {
    super(menuHelper);
  }

  @Override
  public boolean isMenuOptionEnabled(FeedUnit feedUnit, IFeedUnitView view) {
    return super.isMenuOptionEnabled(feedUnit, view) || canSave(feedUnit)
        || canShowOtherOptions(feedUnit);
  }

  @Override
  public void prepareMenu(PopoverMenu menu, FeedUnit feedUnit, View parentView) {
    GraphQLStory story = (GraphQLStory) feedUnit;
    if (canSave(story)) {
      addSaveItem(menu, story);
    }
    if (canShowStoryActions(story)) {
      addStoryActions(menu, story);
    }
    if (canShowUnitActions(story)) {
      addUnitActions(menu, story, parentView.getContext());
    }
    super.prepareMenu(menu, feedUnit, parentView);
  }
}
