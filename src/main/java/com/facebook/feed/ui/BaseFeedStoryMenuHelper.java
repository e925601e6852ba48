package com.facebook.feed.ui;

import android.view.View;

import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.api.FeedMenuHelper$IFeedUnitMenuOptions;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The menu of a feed unit (a story, a list of suggestions, ...) on one surface (news feed,
 * timeline, search, permalink): the unit's menu button opens a popover holding the options that
 * the surface's helper gives for that kind of unit.
 */
public abstract class BaseFeedStoryMenuHelper implements FeedMenuHelper {

  protected BaseFeedStoryMenuHelper() {
  }

  /**
   * The options of the unit's menu; null when units of its kind have no menu here.
   */
  @Nullable
  protected abstract FeedMenuHelper$IFeedUnitMenuOptions getMenuOptions(FeedUnit feedUnit);

  /**
   * The surface the menu's curation actions (save, hide, ...) are logged under.
   */
  @Nonnull
  protected abstract CurationSurface getCurationSurface();

  /**
   * The module the menu's events are logged under.
   */
  protected abstract AnalyticsTag getAnalyticsTag();

  /**
   * Whether the unit shown by the view gets a menu button: it has options and one of them is on.
   */
  public boolean hasMenuButton(FeedUnit feedUnit, IFeedUnitView feedUnitView) {
    FeedMenuHelper$IFeedUnitMenuOptions options = getMenuOptions(feedUnit);
    return options != null && options.isMenuOptionEnabled(feedUnit, feedUnitView);
  }

  /**
   * Shows the view's menu button when the unit has a menu, and makes it open the menu; hides it
   * otherwise. Returns whether the button shows.
   */
  public boolean bindMenuButton(final FeedUnit feedUnit, final IFeedUnitView feedUnitView) {
    View menuButton = feedUnitView.getMenuButton(feedUnit);
    boolean hasMenu = hasMenuButton(feedUnit, feedUnitView);
    if (menuButton == null) {
      return hasMenu;
    }
    menuButton.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
    menuButton.setOnClickListener(hasMenu
        ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showMenu(view, feedUnit, feedUnitView instanceof View ? (View) feedUnitView : view);
            }
          }
        : null);
    return hasMenu;
  }

  /**
   * Opens the unit's menu at the anchor; parentView is the view showing the unit, which the
   * options act on. Nothing opens when the unit has no options or they add no item.
   */
  protected void showMenu(View anchor, FeedUnit feedUnit, View parentView) {
    FeedMenuHelper$IFeedUnitMenuOptions options = getMenuOptions(feedUnit);
    if (options == null) {
      return;
    }
    PopoverMenuWindow menuWindow = new PopoverMenuWindow(anchor.getContext());
    PopoverMenu menu = menuWindow.getPopoverMenu();
    options.prepareMenu(menu, feedUnit, parentView);
    if (menu.hasVisibleItems()) {
      menuWindow.show(anchor);
    }
  }
}
