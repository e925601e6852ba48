package com.facebook.feed.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.api.ufiservices.qe.StoryIdNotifySubscriptionQuickExperiment;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.bugreporter.BugReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.api.FeedMenuHelper$IFeedUnitMenuOptions;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsConnection;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySaveInfo;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.gating.qe.ReviewStoryRedesignQE;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The menu of a feed unit (a story, a list of suggestions, ...) on one surface (news feed,
 * permalink, ...): the unit's menu button opens a popover holding the options that the surface's
 * helper gives for that kind of unit. The helper holds what the options act through: saving,
 * deleting, editing a post or its audience, the edit history, the server's negative feedback
 * actions, notifications and a report for employees.
 */
public abstract class BaseFeedStoryMenuHelper implements FeedMenuHelper {
  /** Logged once when an item is added to a menu and once when it is clicked. */
  private static final String MENU_ITEM_EVENT = "feed_story_menu_item";

  public final Provider<SecureContextHelper> secureContextHelperProvider;
  public final Provider<IFeedIntentBuilder> feedIntentBuilderProvider;
  public final ObjectMapper objectMapper;
  public final SaveButtonUtils saveButtonUtils;
  public final SaveAnalyticsLogger saveAnalyticsLogger;
  public final Provider<GraphPostService> graphPostServiceProvider;
  public final AndroidThreadUtil androidThreadUtil;
  public final FeedEventBus feedEventBus;
  /** Whether the surface offers the server's negative feedback actions natively. */
  public final Provider<Boolean> negativeFeedbackEnabledProvider;
  public final Provider<Boolean> privacyEditingEnabledProvider;
  public final Provider<Boolean> postEditingEnabledProvider;
  public final AnalyticsLogger analyticsLogger;
  public final NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder;
  public final Provider<TriState> isEmployeeProvider;
  public final Provider<Toaster> toasterProvider;
  public final Clock clock;
  public final Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider;
  public final Provider<Boolean> notifyMeSubscriptionEnabledProvider;
  public final QuickExperimentController quickExperimentController;
  public final ReviewStoryRedesignQE reviewStoryRedesignQE;
  public final Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherProvider;
  public final FeedStoryUtil feedStoryUtil;
  /** Gives menu items their icons; none when null. */
  @Nullable public final StoryMenuIconUtil storyMenuIconUtil;
  public final StoryIdNotifySubscriptionQuickExperiment notifyMeQuickExperiment;

  /**
   * Whether the menu belongs to the native news feed (or a surface showing its stories): only
   * there are posts deleted and edited from the menu.
   */
  public boolean isNativeNewsFeed;

  protected BaseFeedStoryMenuHelper(
      Provider<SecureContextHelper> secureContextHelperProvider,
      Provider<IFeedIntentBuilder> feedIntentBuilderProvider,
      ObjectMapper objectMapper,
      SaveButtonUtils saveButtonUtils,
      SaveAnalyticsLogger saveAnalyticsLogger,
      Provider<GraphPostService> graphPostServiceProvider,
      AndroidThreadUtil androidThreadUtil,
      FeedEventBus feedEventBus,
      Provider<Boolean> negativeFeedbackEnabledProvider,
      Provider<Boolean> privacyEditingEnabledProvider,
      Provider<Boolean> postEditingEnabledProvider,
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder,
      Provider<TriState> isEmployeeProvider,
      Provider<Toaster> toasterProvider,
      Clock clock,
      Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider,
      Provider<Boolean> notifyMeSubscriptionEnabledProvider,
      QuickExperimentController quickExperimentController,
      ReviewStoryRedesignQE reviewStoryRedesignQE,
      Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherProvider,
      FeedStoryUtil feedStoryUtil,
      @Nullable StoryMenuIconUtil storyMenuIconUtil,
      StoryIdNotifySubscriptionQuickExperiment notifyMeQuickExperiment) {
    this.secureContextHelperProvider = secureContextHelperProvider;
    this.feedIntentBuilderProvider = feedIntentBuilderProvider;
    this.objectMapper = objectMapper;
    this.saveButtonUtils = saveButtonUtils;
    this.saveAnalyticsLogger = saveAnalyticsLogger;
    this.graphPostServiceProvider = graphPostServiceProvider;
    this.androidThreadUtil = androidThreadUtil;
    this.feedEventBus = feedEventBus;
    this.negativeFeedbackEnabledProvider = negativeFeedbackEnabledProvider;
    this.privacyEditingEnabledProvider = privacyEditingEnabledProvider;
    this.postEditingEnabledProvider = postEditingEnabledProvider;
    this.analyticsLogger = analyticsLogger;
    this.newsFeedAnalyticsEventBuilder = newsFeedAnalyticsEventBuilder;
    this.isEmployeeProvider = isEmployeeProvider;
    this.toasterProvider = toasterProvider;
    this.clock = clock;
    this.editPrivacyIntentBuilderProvider = editPrivacyIntentBuilderProvider;
    this.notifyMeSubscriptionEnabledProvider = notifyMeSubscriptionEnabledProvider;
    this.quickExperimentController = quickExperimentController;
    this.reviewStoryRedesignQE = reviewStoryRedesignQE;
    this.storyReviewComposerLauncherProvider = storyReviewComposerLauncherProvider;
    this.feedStoryUtil = feedStoryUtil;
    this.storyMenuIconUtil = storyMenuIconUtil;
    this.notifyMeQuickExperiment = notifyMeQuickExperiment;
  }

  /**
   * The options of the unit's menu; null when units of its kind have no menu here. A surface that
   * gives no options of its own (search results) offers a story the base's items.
   */
  @Nullable
  protected FeedMenuHelper$IFeedUnitMenuOptions getMenuOptions(FeedUnit feedUnit) {
    return feedUnit instanceof GraphQLStory ? new BaseFeedStoryMenuHelper$StoryMenuOptions(this) : null;
  }

  /** The options of the unit's menu on this surface, as {@link #getMenuOptions} gives them. */
  @Nullable
  public FeedMenuHelper$IFeedUnitMenuOptions getFeedUnitMenuOptions(FeedUnit feedUnit) {
    return getMenuOptions(feedUnit);
  }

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
   * Where the menu's negative feedback actions are sent from.
   */
  public abstract NegativeFeedbackExperienceLocation getNegativeFeedbackExperienceLocation();

  /**
   * Starts the bug reports that the report item of employees opens; a surface without one has no
   * report item.
   */
  @Nullable
  protected Provider<BugReporter> getBugReporterProvider() {
    return null;
  }

  /**
   * Whether the unit leaves the surface once the negative feedback action of this type has been
   * taken on it. None does unless the surface says so.
   */
  public boolean isActionTypeSupported(NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackActionType type) {
    return false;
  }

  /** Whether the menu is the native news feed's own (not another surface's). */
  protected boolean isNewsFeedStoryMenu() {
    return false;
  }

  /** Whether the menu belongs to a story's permalink. */
  protected boolean isPermalinkMode() {
    return false;
  }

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

  /** Opens the unit's menu from a row's menu button (a story header's). */
  public final void openMenu(View anchor, FeedUnit feedUnit, View parentView) {
    showMenu(anchor, feedUnit, parentView);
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

  public SecureContextHelper getSecureContextHelper() {
    return secureContextHelperProvider.get();
  }

  /** Opens links (the ad preferences page, help pages) from the menu. */
  public IFeedIntentBuilder getUriHandler() {
    return feedIntentBuilderProvider.get();
  }

  /**
   * Logs an item of the unit's menu: when it is added (clicked false) and when it is clicked.
   */
  public void logMenuItem(FeedUnit feedUnit, PopoverMenu menu, MenuItem item,
      String actionType, boolean clicked) {
    HoneyClientEvent event = new HoneyClientEvent(MENU_ITEM_EVENT)
        .setAnalyticsTag(getAnalyticsTag())
        .addParameter("action_type", actionType)
        .addParameter("clicked", clicked)
        .addParameter("position", indexOf(menu, item))
        .addParameter("surface", getCurationSurface().toString());
    if (feedUnit instanceof FeedTrackable) {
      event.setTrackingString(((FeedTrackable) feedUnit).getTracking());
    }
    analyticsLogger.reportEvent(event);
  }

  private static int indexOf(PopoverMenu menu, MenuItem item) {
    for (int i = 0; i < menu.size(); i++) {
      if (menu.getItem(i) == item) {
        return i;
      }
    }
    return -1;
  }

  /** The unit as a story, or null when it is another kind of unit. */
  @Nullable
  private static GraphQLStory asStory(@Nullable FeedUnit feedUnit) {
    return feedUnit instanceof GraphQLStory ? (GraphQLStory) feedUnit : null;
  }

  /** A story that the viewer may delete, on a surface where posts are deleted from the menu. */
  public boolean canDeleteStory(FeedUnit feedUnit) {
    GraphQLStory story = asStory(feedUnit);
    return story != null && isNativeNewsFeed && story.getCanViewerDelete()
        && story.getLegacyApiStoryId() != null;
  }

  /** A story that the viewer may edit, where post editing is on. */
  public boolean canEditPost(FeedUnit feedUnit) {
    GraphQLStory story = asStory(feedUnit);
    return story != null && isNativeNewsFeed && postEditingEnabledProvider.get()
        && story.getCanViewerEdit();
  }

  /** A story whose audience the viewer may change, where privacy editing is on. */
  public boolean canEditPrivacy(FeedUnit feedUnit) {
    GraphQLStory story = asStory(feedUnit);
    return story != null && privacyEditingEnabledProvider.get()
        && story.getCanViewerEditPostPrivacy() && story.getPrivacyScope() != null;
  }

  /** A story that was edited: its edit history holds at least one edit. */
  public boolean canViewEditHistory(FeedUnit feedUnit) {
    GraphQLStory story = asStory(feedUnit);
    return story != null && story.getEditHistory() != null
        && story.getEditHistory().getCount() > 0;
  }

  /** The story's notifications can be turned on from the menu. */
  public boolean canShowExtraActions(FeedUnit feedUnit) {
    GraphQLStory story = asStory(feedUnit);
    return story != null && notifyMeSubscriptionEnabledProvider.get()
        && story.getCacheId() != null && story.getTracking() != null;
  }

  /** Employees get an item that reports a problem with the story. */
  protected boolean canReport(FeedUnit feedUnit) {
    return asStory(feedUnit) != null && getBugReporterProvider() != null
        && isEmployeeProvider.get() == TriState.YES;
  }

  /** A story that can be saved for later (or is saved and can be unsaved). */
  public boolean canSave(FeedUnit feedUnit) {
    GraphQLStory story = asStory(feedUnit);
    return story != null && story.getSaveInfo() != null && story.getCacheId() != null;
  }

  /** A unit with negative feedback actions from the server, where they are shown natively. */
  public boolean canShowNegativeFeedback(FeedUnit feedUnit) {
    if (!(feedUnit instanceof NegativeFeedbackActionsUnit)) {
      return false;
    }
    GraphQLNegativeFeedbackActionsConnection actions =
        ((NegativeFeedbackActionsUnit) feedUnit).getNegativeFeedbackActions();
    return actions != null && actions.getEdges() != null && !actions.getEdges().isEmpty();
  }

  /**
   * Opens the composer as an edit of the story, holding its text: the screen's activity sends what
   * the composer returns as the story's edit and shows it in place of the old text.
   */
  public void editStory(GraphQLStory story, Context context) {
    Activity activity = BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions.findActivity(context);
    if (activity instanceof FbChromeActivity && story.getLegacyApiStoryId() != null) {
      ((FbChromeActivity) activity).editStory(story);
    }
  }

  /** Opens the list of the story's edits, as the "Edited" mark of its info line does. */
  public void viewEditHistory(FeedUnit feedUnit, Context context) {
    GraphQLStory story = asStory(feedUnit);
    if (story == null || story.getId() == null) {
      return;
    }
    Intent intent = new Intent(context, FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, FragmentConstants.editHistoryFragmentType)
        .putExtra("node_id", story.getId())
        .putExtra("module", getAnalyticsTag().toString())
        .putExtra("suffix", story.getSuffix());
    getSecureContextHelper().startFacebookActivity(intent, context);
  }

  /** Opens the audience picker of the story. */
  public void editPrivacy(FeedUnit feedUnit, Context context) {
    GraphQLStory story = asStory(feedUnit);
    if (story == null) {
      return;
    }
    getSecureContextHelper().startFacebookActivity(
        editPrivacyIntentBuilderProvider.get().buildIntent(story), context);
  }

  /**
   * Takes the unit off the surface at once (it shrinks away from the height its view has now);
   * a failed server call shows it again.
   */
  public void markUnitHidden(FeedUnit feedUnit, View parentView) {
    feedEventBus.post(new HideEvents.StoryVisibilityEvent(feedUnit.getCacheId(), null, null,
        HideableUnit$StoryVisibility.CONTRACTING, parentView.getMeasuredHeight()));
    feedEventBus.post(new HideEvents.ChangeRendererEvent());
  }

  private void markUnitVisible(FeedUnit feedUnit, int height) {
    feedEventBus.post(new HideEvents.StoryVisibilityEvent(feedUnit.getCacheId(), null, null,
        HideableUnit$StoryVisibility.VISIBLE, height));
    feedEventBus.post(new HideEvents.ChangeRendererEvent());
  }

  /**
   * Hides the unit from the menu's Hide item: it leaves the surface at once and the server is
   * told; a failed call shows it again.
   */
  public void hideUnitFromMenu(final HideableUnit feedUnit) {
    final int height = feedUnit.getVisibleHeight();
    feedEventBus.post(new HideEvents.StoryVisibilityEvent(feedUnit.getCacheId(), null, null,
        HideableUnit$StoryVisibility.CONTRACTING, height));
    feedEventBus.post(new HideEvents.ChangeRendererEvent());
    androidThreadUtil.addUiThreadCallback(graphPostServiceProvider.get().hideFeedUnit(feedUnit),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
          }

          @Override
          public void onFailure(Throwable throwable) {
            toasterProvider.get().show(new ToastBuilder(R.string.feed_hide_story_error));
            feedEventBus.post(new HideEvents.StoryVisibilityEvent(feedUnit.getCacheId(), null,
                null, HideableUnit$StoryVisibility.VISIBLE, height));
            feedEventBus.post(new HideEvents.ChangeRendererEvent());
          }
        });
  }

  /** Adds the unit's negative feedback actions (those the server gives), in the server's order. */
  protected void addNegativeFeedbackActions(PopoverMenu menu, NegativeFeedbackActionsUnit feedUnit,
      View parentView) {
    GraphQLNegativeFeedbackActionsConnection actions = feedUnit.getNegativeFeedbackActions();
    if (actions == null || actions.getEdges() == null) {
      return;
    }
    for (GraphQLNegativeFeedbackActionsEdge edge : actions.getEdges()) {
      addNegativeFeedbackAction(menu, feedUnit, edge, parentView);
    }
  }

  /**
   * Adds one negative feedback action, titled as the server names it. A click sends it (as no
   * step of a curation flow); when the surface hides units on that action, the unit leaves at
   * once and comes back if the call fails.
   */
  protected void addNegativeFeedbackAction(final PopoverMenu menu,
      final NegativeFeedbackActionsUnit feedUnit, final GraphQLNegativeFeedbackActionsEdge edge,
      final View parentView) {
    final GraphQLNegativeFeedbackAction action = edge.getNode();
    if (action == null || action.getTitle() == null
        || TextUtils.isEmpty(action.getTitle().getText())) {
      return;
    }
    final String actionType = action.getNegativeFeedbackActionType() == null
        ? "NEGATIVE_FEEDBACK"
        : action.getNegativeFeedbackActionType().name();
    MenuItem item = menu.addItem(action.getTitle().getText());
    logMenuItem(feedUnit, menu, item, actionType, false);
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem clicked) {
        logMenuItem(feedUnit, menu, clicked, actionType, true);
        onNegativeFeedbackActionSelected(edge);
        sendNegativeFeedbackAction(feedUnit, action, parentView);
        return true;
      }
    });
  }

  private void sendNegativeFeedbackAction(final NegativeFeedbackActionsUnit feedUnit,
      final GraphQLNegativeFeedbackAction action, final View parentView) {
    final boolean hides = isActionTypeSupported(feedUnit, action.getNegativeFeedbackActionType());
    final int height = parentView.getMeasuredHeight();
    if (hides) {
      markUnitHidden(feedUnit, parentView);
    }
    ListenableFuture<OperationResult> future =
        graphPostServiceProvider.get().applyNegativeFeedbackAction(
            feedUnit,
            action,
            getNegativeFeedbackExperienceLocation().stringValueOf(),
            "");
    androidThreadUtil.addUiThreadCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        feedUnit.setLastNegativeFeedbackAction(action);
        onNegativeFeedbackActionSucceeded(feedUnit, action, result);
      }

      @Override
      public void onFailure(Throwable throwable) {
        toasterProvider.get().show(new ToastBuilder(R.string.feed_story_menu_action_failed));
        if (hides) {
          markUnitVisible(feedUnit, height);
        }
      }
    });
  }

  /** Called when a negative feedback action is clicked, before it is sent. */
  protected void onNegativeFeedbackActionSelected(GraphQLNegativeFeedbackActionsEdge edge) {
  }

  /** Called once the server has taken a negative feedback action. */
  protected void onNegativeFeedbackActionSucceeded(NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction action, OperationResult result) {
  }

  /**
   * Saves the story, or unsaves it when it is saved; tells the viewer where saved items are. Once
   * the server takes it, the lists showing the story (the timeline's, search results, whose stories
   * no feed cache keeps) are given it in its new state, so that its menu offers the other item.
   */
  public void toggleSaved(final GraphQLStory story, final Context context) {
    final boolean saved = isSaved(story);
    ListenableFuture<OperationResult> future = saved
        ? saveButtonUtils.unsaveStory(story, CurationMechanism.EDIT_MENU, getCurationSurface())
        : saveButtonUtils.saveStory(story, CurationMechanism.EDIT_MENU, getCurationSurface());
    androidThreadUtil.addUiThreadCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        if (Boolean.parseBoolean(result.getResultDataString())) {
          feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(
              FeedStoryMutator.getInstance(FbInjector.get(context)).setSavedState(
                  story, saved ? GraphQLSavedState.NOT_SAVED : GraphQLSavedState.SAVED)));
        }
        if (!saved) {
          saveButtonUtils.notifySaved(context);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        toasterProvider.get().show(new ToastBuilder(R.string.feed_story_menu_action_failed));
      }
    });
  }

  public static boolean isSaved(GraphQLStory story) {
    GraphQLStorySaveInfo saveInfo = story.getSaveInfo();
    return saveInfo != null && saveInfo.getViewerSaveState() == GraphQLSavedState.SAVED;
  }

  /** Turns the story's notifications on: the feed's notify-me controller makes the call. */
  public void turnOnNotifications(GraphQLStory story) {
    feedEventBus.post(new UfiEvents.SetNotifyMeEvent(true, story.getCacheId(), null, null,
        story.getTracking(), getAnalyticsTag().toString()));
  }

  /** Starts a bug report about the story (employees). */
  public void reportStory(FeedUnit feedUnit, View parentView) {
    getBugReporterProvider().get().startBugReport(parentView.getContext());
  }
}
