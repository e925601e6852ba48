/*
 * Supplies the story menu options used on the permalink surface, enabling the menu when the helper
 * allows editing, privacy editing, reporting or extra actions, or when the inherited save,
 * story-menu or negative-feedback checks pass.
 */
package com.facebook.feed.menu;

import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.google.common.annotations.VisibleForTesting;

@VisibleForTesting
class PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions
    extends NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions
{
  final PermalinkFeedStoryMenuHelper helper;

  PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions(PermalinkFeedStoryMenuHelper permalinkFeedStoryMenuHelper)
  {
    super(permalinkFeedStoryMenuHelper);
    helper = permalinkFeedStoryMenuHelper;
  }

  @Override
  public boolean isMenuOptionEnabled(FeedUnit feedUnit, IFeedUnitView feedUnitView)
  {
    // Checks run left to right and stop at the first true one, so the helper's checks are
    // evaluated before the inherited ones.
    return helper.canEditPost(feedUnit) || helper.canEditPrivacy(feedUnit) || helper.canReport(feedUnit) || helper.canShowExtraActions(feedUnit) || canSave(feedUnit) || isOptionEnabled(feedUnit) || canShowNegativeFeedback(feedUnit);
  }

  public boolean isOptionEnabled(FeedUnit feedUnit)
  {
    return canShowStoryMenu(feedUnit);
  }
}
