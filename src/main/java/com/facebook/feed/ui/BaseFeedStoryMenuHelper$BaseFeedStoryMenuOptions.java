package com.facebook.feed.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.ui.api.FeedMenuHelper$IFeedUnitMenuOptions;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.analytics.CurationMechanism;
import com.facebook.ipc.composer.model.ComposerSourceType;

import javax.annotation.Nullable;

/**
 * The menu options of one kind of unit, made by and acting through the surface's menu helper.
 * The items every unit may get are added here: a report for employees, a plain Hide for a
 * hideable story that the server gives no negative feedback actions, and the story's own items
 * (editing a review, saving, notifications); the kinds of units add theirs around them.
 */
public abstract class BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions
    implements FeedMenuHelper$IFeedUnitMenuOptions {

  protected final BaseFeedStoryMenuHelper menuHelper;

  protected BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions(BaseFeedStoryMenuHelper menuHelper) {
    this.menuHelper = menuHelper;
  }

  /** Whether the base adds any item for the unit; the kinds of units add their own checks. */
  @Override
  public boolean isMenuOptionEnabled(FeedUnit feedUnit, IFeedUnitView view) {
    return menuHelper.canReport(feedUnit);
  }

  /**
   * Adds the items of the base: the report item of employees, unless the kind of unit added it
   * already.
   */
  @Override
  public void prepareMenu(PopoverMenu menu, FeedUnit feedUnit, View parentView) {
    if (menuHelper.canReport(feedUnit) && menu.findItem(R.id.feed_story_menu_report) == null) {
      addReportItem(menu, feedUnit, parentView);
    }
  }

  protected boolean canShowNegativeFeedback(FeedUnit feedUnit) {
    return menuHelper.negativeFeedbackEnabledProvider.get()
        && menuHelper.canShowNegativeFeedback(feedUnit);
  }

  protected boolean canSave(FeedUnit feedUnit) {
    return menuHelper.canSave(feedUnit);
  }

  /** Story or unit items beyond the ones the kind of unit checks itself. */
  protected boolean canShowOtherOptions(FeedUnit feedUnit) {
    return (feedUnit instanceof GraphQLStory && canShowStoryActions((GraphQLStory) feedUnit))
        || canShowUnitActions(feedUnit);
  }

  /** Save, or Unsave when the story is saved. */
  protected void addSaveItem(final PopoverMenu menu, final GraphQLStory story) {
    final boolean saved = BaseFeedStoryMenuHelper.isSaved(story);
    final String actionType = saved
        ? FeedStoryMenuActionType.UNSAVE.name()
        : FeedStoryMenuActionType.SAVE.name();
    MenuItem item = menu.addItem(saved ? R.string.feed_unsave_story : R.string.feed_save_story);
    menuHelper.logMenuItem(story, menu, item, actionType, false);
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem clicked) {
        menuHelper.logMenuItem(story, menu, clicked, actionType, true);
        menuHelper.toggleSaved(story, menu.getContext());
        return true;
      }
    });
  }

  /** Report a problem with the story (employees): opens a bug report. */
  protected void addReportItem(final PopoverMenu menu, final FeedUnit feedUnit,
      final View parentView) {
    MenuItem item = menu.add(0, R.id.feed_story_menu_report, 0, R.string.feed_report_story);
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem clicked) {
        menuHelper.reportStory(feedUnit, parentView);
        return true;
      }
    });
  }

  /** A review the viewer wrote can be edited from the menu. */
  protected boolean canShowStoryActions(GraphQLStory story) {
    return menuHelper.isNativeNewsFeed && story.getPageReviewTarget() != null
        && story.getCanViewerEdit();
  }

  /** Edit review: opens the review composer on the story. */
  protected void addStoryActions(final PopoverMenu menu, final GraphQLStory story) {
    final String actionType = FeedStoryMenuActionType.EDIT_REVIEW.name();
    MenuItem item = menu.addItem(R.string.feed_edit_review);
    menuHelper.logMenuItem(story, menu, item, actionType, false);
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem clicked) {
        menuHelper.logMenuItem(story, menu, clicked, actionType, true);
        Activity activity = findActivity(menu.getContext());
        if (activity != null) {
          menuHelper.storyReviewComposerLauncherProvider.get().launchEditComposer(
              story, activity, ComposerSourceType.FEED, menuHelper.getCurationSurface(),
              CurationMechanism.EDIT_MENU);
        }
        return true;
      }
    });
  }

  /** Turn on notifications for the story. */
  protected void addExtraActions(final PopoverMenu menu, final GraphQLStory story,
      Context context) {
    final String actionType = FeedStoryMenuActionType.TURN_ON_NOTIFICATION.name();
    MenuItem item = menu.addItem(R.string.feed_turn_on_notifications);
    menuHelper.logMenuItem(story, menu, item, actionType, false);
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem clicked) {
        menuHelper.logMenuItem(story, menu, clicked, actionType, true);
        menuHelper.turnOnNotifications(story);
        return true;
      }
    });
  }

  /**
   * A hideable story that the server gives no negative feedback actions gets the plain Hide item.
   */
  protected boolean canShowUnitActions(FeedUnit feedUnit) {
    return feedUnit instanceof GraphQLStory
        && ((HideableUnit) feedUnit).getHideableToken() != null
        && !menuHelper.canShowNegativeFeedback(feedUnit);
  }

  /** Hide: the story leaves at once and the server is told. */
  protected void addUnitActions(final PopoverMenu menu, final FeedUnit feedUnit, Context context) {
    MenuItem item = menu.addItem(R.string.feed_hide_story);
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem clicked) {
        menuHelper.hideUnitFromMenu((HideableUnit) feedUnit);
        return true;
      }
    });
  }

  /** Items that every story of the surface gets last; none unless the surface adds some. */
  protected void addCommonStoryItems(PopoverMenu menu, GraphQLStory story) {
  }

  @Nullable
  static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
