/*
 * Menu options for friends-nearby units. addMenuItems first runs the hideable base, which adds no
 * plain hide item for this unit type, then appends a "Learn more" item with an icon. Clicking that
 * item goes through the static openNearbyLearnMore into openLearnMore. openLearnMore opens the
 * same faceweb location-sharing page as the friends-locations options. getAnalyticsEvent supplies
 * the hide event that the base class uses.
 */
package com.facebook.feed.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;

/**
 * Menu options for {@link GraphQLFriendsNearbyFeedUnit}.
 */
class NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions
    extends NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<GraphQLFriendsNearbyFeedUnit> {
  final NewsFeedStoryMenuHelper helper;

  private NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper, (byte) 0);
    this.helper = helper;
  }

  /**
   * The byte argument is ignored; this overload forwards to the private constructor.
   */
  NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte accessTag) {
    this(helper);
  }

  /**
   * Static bridge the click listener uses to reach the private openLearnMore.
   */
  static void openNearbyLearnMore(NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions options, View anchor) {
    options.openLearnMore(anchor);
  }

  @Override
  protected final HoneyClientEvent getAnalyticsEvent(GraphQLFriendsNearbyFeedUnit hideableUnit) {
    return FriendsNearbyFeedUnitAnalyticsEventBuilder.createHideEvent(hideableUnit.getTrackingCodes());
  }

  @Override
  public final void addMenuItems(PopoverMenu menu, FeedUnit feedUnit, View anchor) {
    // Base items are added first, so "Learn more" is appended after them.
    super.addMenuItems(menu, feedUnit, anchor);

    MenuItem learnMoreItem = menu.addItem(R.string.generic_learn_more)
        .setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions$1(this, anchor));

    // The icon is applied through the helper, which also receives the feed unit.
    NewsFeedStoryMenuHelper.applyLearnMoreItemIcon(
        helper, learnMoreItem, StoryMenuIconUtil.getLearnMoreIcon(), feedUnit);
  }

  private void openLearnMore(View anchor) {
    // Same faceweb URI as the friends-locations options, with the page carried in the href query
    // parameter.
    Uri uri = new Uri.Builder()
        .scheme(FBLinks.SCHEME)
        .authority("faceweb")
        .path("f")
        .appendQueryParameter("href", "/tour/locationsharing/learnmore")
        .build();
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(uri);
    helper.getSecureContextHelper().startFacebookActivity(intent, anchor.getContext());
  }
}
