/*
 * Base class for menu options of feed units that can be hidden. canShowMenu decides whether a menu
 * appears at all. addMenuItems picks one of three outcomes: negative-feedback items, nothing for
 * friends-nearby units, or a plain hide item; it then adds ad-preference items for sponsored
 * impressions. Clicking the hide item reaches hideUnit, which passes the unit, the anchor and the
 * subclass's event from getAnalyticsEvent to the helper's hideStory.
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

abstract class NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions<T extends HideableUnit>
    extends BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions {
  final NewsFeedStoryMenuHelper menuHelper;

  private NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper) {
    super(helper);
    this.menuHelper = helper;
  }

  /**
   * The byte argument is ignored; this overload forwards to the private constructor.
   */
  NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions(NewsFeedStoryMenuHelper helper, byte accessTag) {
    this(helper);
  }

  @Override
  public final boolean canShowMenu(FeedUnit feedUnit, IFeedUnitView feedUnitView) {
    // True when the base allows a menu; otherwise true for any unit that is not friends-nearby,
    // unless it is a negative-feedback unit that is ineligible and has no visible sponsored
    // impression. Example: an ineligible negative-feedback unit with a visible sponsored
    // impression still gets a menu.
    return super.canShowMenu(feedUnit, feedUnitView)
        || (!(feedUnit instanceof GraphQLFriendsNearbyFeedUnit)
            && !(feedUnit instanceof NegativeFeedbackActionsUnit
                && !isMenuItemEligible(feedUnit)
                && !NewsFeedStoryMenuHelper.isSponsoredImpressionVisible(feedUnit)));
  }

  /**
   * Subclasses must override this to provide the analytics event specific to the unit type.
   */
  protected abstract HoneyClientEvent getAnalyticsEvent(T hideableUnit);

  @Override
  public void addMenuItems(PopoverMenu menu, FeedUnit feedUnit, View anchor) {
    super.addMenuItems(menu, feedUnit, anchor);

    if (feedUnit instanceof NegativeFeedbackActionsUnit) {
      NegativeFeedbackActionsUnit unitManagedByNegativeFeedback =
          (NegativeFeedbackActionsUnit) feedUnit;
      menuHelper.addNegativeFeedbackItems(menu, unitManagedByNegativeFeedback, anchor);
      // For story sets, the notify items follow the currently visible story rather than the set
      // itself.
      if (feedUnit instanceof GraphQLStorySet) {
        GraphQLStory curatedStory = ((GraphQLStorySet) feedUnit).getCurrentlyVisibleStory();
        if (canShowNotifyItem(curatedStory)) {
          addStoryMenuItems(menu, curatedStory);
        }
      }
    } else if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
      // Return without attaching hide menu item
      return;
    } else {
      menu.addItem(R.string.feed_hide_story)
          .setOnMenuItemClickListener(new NewsFeedStoryMenuHelper$HideableFeedUnitMenuOptions$1(this, feedUnit, anchor));
    }

    // Ad preferences are added after the hide or negative-feedback items.
    if (NewsFeedStoryMenuHelper.isSponsoredImpressionVisible(feedUnit)) {
      menuHelper.addAdPreferencesItems(menu, feedUnit, anchor);
    }
  }

  protected final void hideUnit(final T hideableUnit, final View anchor) {
    // The analytics event is built when the hide starts, from the unit's own data.
    menuHelper.hideStory(hideableUnit, anchor, getAnalyticsEvent(hideableUnit));
  }
}
