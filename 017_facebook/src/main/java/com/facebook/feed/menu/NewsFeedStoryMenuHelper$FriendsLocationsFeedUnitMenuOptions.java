/*
 * Supplies the popover menu for a friends-locations feed unit. prepareMenu adds a single "Learn
 * more" item. That item's listener calls back through the static openLocationsLearnMore into the
 * private openLearnMore. openLearnMore builds a faceweb link to the location-sharing learn-more
 * page and starts it as a VIEW intent from the anchor's context.
 */
package com.facebook.feed.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions;
import com.facebook.graphql.model.FeedUnit;

/**
 * Menu options for {@link GraphQLFriendsLocationsFeedUnit}.
 */
class NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions
    extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
  final NewsFeedStoryMenuHelper helper;

  private NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper);
    this.helper = helper;
  }

  /**
   * The byte argument is unused; this overload only forwards to the private constructor.
   */
  NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte accessTag) {
    this(helper);
  }

  /**
   * Static bridge the click listener uses to reach the private openLearnMore.
   */
  static void openLocationsLearnMore(NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions options, View anchor) {
    options.openLearnMore(anchor);
  }

  @Override
  public final void prepareMenu(PopoverMenu menu, FeedUnit hideableUnit, final View anchor) {
    menu.addItem(R.string.generic_learn_more)
        .setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions$1(this, anchor));
  }

  private void openLearnMore(View anchor) {
    // The target page goes in the href query parameter of the faceweb path "f", not in the URI
    // path itself.
    Uri uri = new Uri.Builder()
        .scheme(FBLinks.SCHEME)
        .authority("faceweb")
        .path("f")
        .appendQueryParameter("href", "/tour/locationsharing/learnmore")
        .build();
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(uri);
    // The anchor view supplies the Context used to start the activity.
    helper.getSecureContextHelper().startFacebookActivity(intent, anchor.getContext());
  }
}
