/*
 * Builds and runs the popover menu shown for units in the native news feed. createMenuOptions
 * picks an options object by unit type. The methods here then add negative feedback, location and
 * ad items, and carry out hide, delete and ad actions. Server requests go through the
 * GraphPostService provider, and their results are delivered on the UI thread through
 * androidThreadUtil. Quick experiments gate the chevron menu, the feed settings interstitial and
 * the delete confirmation. getInstance keeps one helper per Android Context, stored in that
 * context's property bag or, when it has none, in a static fallback.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.auth.module.TriState_IsMeUserAnEmployeeMethodAutoProvider;
import com.facebook.bugreporter.BugReporter;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsNotifyMeSubscriptionEnabled;
import com.facebook.feed.feature.ChevronConfirmationQuickExperiment;
import com.facebook.feed.module.Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider;
import com.facebook.feed.rows.abtest.NewsFeedNativeNegativeFeedbackExperiment;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.FeedStoryMenuActionType;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.ui.curationflow.CurationFlowManager;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feedcuration.experiment.FeedChevronCleanupExperiment;
import com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment;
import com.facebook.feedcuration.nux.FeedSettingsInterstitialController;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FollowUpFeedUnit;
import com.facebook.graphql.model.GraphQLCreativePagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsLocationsFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsConnection;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsEdge;
import com.facebook.graphql.model.GraphQLPYMLWithLargeImageFeedUnit;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.graphql.model.PagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.graphql.model.SponsoredImpression;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.pages.app.Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider;
import com.facebook.pages.app.Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.ui.toaster.ToasterWithLogging;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoPlayerManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Context-scoped: callers get the instance from getInstance, which creates it once per Context
 * through createInstance. Fields such as graphPostServiceProvider, androidThreadUtil,
 * feedEventBus, analyticsLogger, newsFeedEventBuilder, graphQLStoryUtil and storyMenuIconUtil are
 * not declared here and come from BaseFeedStoryMenuHelper.
 */
@ContextScoped
public class NewsFeedStoryMenuHelper extends BaseFeedStoryMenuHelper {
  static final String TAG = NewsFeedStoryMenuHelper.class.getSimpleName();

  private final Provider<BugReporter> bugReporterProvider;
  private final VideoPlayerManager videoPlayerManager;

  final FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder;
  final FbErrorReporter errorReporter;

  final QuickExperimentController quickExperimentController;
  private final InterstitialManager interstitialManager;
  private final CurationFlowManager curationFlowManager;
  private final ChevronConfirmationQuickExperiment chevronConfirmationExperiment;

  // Feed curation
  private FeedCurationSettingsExperiment feedCurationSettingsExperiment;
  FeedChevronCleanupExperiment feedChevronCleanupExperiment;

  private final Provider<PlacesFeatures> placesFeaturesProvider;

  /**
   * Action types that isHideableAction reports as hiding the unit. Every member of
   * unsubscribeActionTypes and untagActionTypes is also in this set.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> hideActionTypes =
      ImmutableSet.of(
          GraphQLNegativeFeedbackActionType.UNTAG,
          GraphQLNegativeFeedbackActionType.HIDE,
          GraphQLNegativeFeedbackActionType.RESOLVE_PROBLEM,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_RESHARER,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_DIRECTED_TARGET,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_ATTACHED_STORY_ACTOR,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_PAGE,
          GraphQLNegativeFeedbackActionType.HIDE_ADVERTISER,
          GraphQLNegativeFeedbackActionType.HIDE_APP,
          GraphQLNegativeFeedbackActionType.HIDE_RESEARCH_POLLS);

  /**
   * Types that make handleUnfollowEdge consider the feed settings interstitial. UNSUBSCRIBE_PAGE
   * is hideable but is not in this set, so a page unfollow never triggers the interstitial.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> unsubscribeActionTypes =
      ImmutableSet.of(
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_RESHARER,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_DIRECTED_TARGET,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_ATTACHED_STORY_ACTOR);

  /**
   * Types that addNegativeFeedbackActions lists ahead of all other negative feedback actions.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType>
      untagActionTypes = ImmutableSet.of(
          GraphQLNegativeFeedbackActionType.UNTAG,
          GraphQLNegativeFeedbackActionType.RESOLVE_PROBLEM);

  @Nonnull
  protected CurationSurface getCurationSurface() {
    return CurationSurface.NATIVE_STORY;
  }

  protected AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_NATIVE_NEWSFEED;
  }

  /**
   * The unit is ignored, so only set membership decides. For example, HIDE_APP gives true and a
   * type outside the set gives false. A null type also gives false, because ImmutableSet.contains
   * returns false for null.
   */
  public boolean isHideableAction(NegativeFeedbackActionsUnit unit,
      GraphQLNegativeFeedbackActionType type) {
    return hideActionTypes.contains(type);
  }

  /**
   * Runs the base menu first, then pauses any playing videos with the BY_DIALOG trigger so they do
   * not keep playing behind the popover. The pause is skipped when no VideoPlayerManager was
   * injected.
   */
  @Override
  protected final void showMenu(View anchor, FeedUnit feedUnit, View rootView) {
    super.showMenu(anchor, feedUnit, rootView);

    if (videoPlayerManager != null) {
      videoPlayerManager.pauseVideos(VideoAnalytics.EventTriggerType.BY_DIALOG);
    }
  }

  /**
   * The first matching check wins. The concrete unit classes must therefore stay above the broader
   * PagesYouMayLikeFeedUnit and HideableUnit checks, or they would get the generic options. A unit
   * that matches none of the checks gets null.
   */
  protected FeedMenuHelper.IFeedUnitMenuOptions createMenuOptions(FeedUnit feedUnit) {
    if (feedUnit instanceof GraphQLStory) {
      return new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions(this);
    } else if (feedUnit instanceof GraphQLCreativePagesYouMayLikeFeedUnit) {
      return new NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLPYMLWithLargeImageFeedUnit) {
      return new NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof PagesYouMayLikeFeedUnit) {
      return new NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLSurveyFeedUnit) {
      return new NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLResearchPollFeedUnit) {
      return new NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
      return new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLFriendsLocationsFeedUnit) {
      return new NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof HideableUnit) {
      return new NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions(this, (byte) 0);
    }
    return null;
  }

  protected final Provider<BugReporter> getBugReporterProvider() {
    return bugReporterProvider;
  }

  /**
   * Sends a server hide only when the unit has a hide token and is not a local FollowUpFeedUnit.
   * In that case the analytics event goes to the UI-thread callback NewsFeedStoryMenuHelper$1
   * together with the unit and view. Otherwise no request is made and the event is logged right
   * away.
   */
  protected final void hideUnit(
      final HideableUnit hideableUnit,
      final View view,
      final HoneyClientEvent analyticsEvent) {

    // For example, a FollowUpFeedUnit with a token but with isLocalUnit true takes the else
    // branch. So does any unit whose token is null.
    if (hideableUnit.getHideableToken() != null
        && !(hideableUnit instanceof FollowUpFeedUnit && ((FollowUpFeedUnit) hideableUnit).isLocalUnit())) {

      ListenableFuture<OperationResult> hideStoryFuture =
          graphPostServiceProvider.get().hideUnit(hideableUnit);
      androidThreadUtil.addUiCallback(
          hideStoryFuture,
          new NewsFeedStoryMenuHelper$1(this, analyticsEvent, hideableUnit, view));
    } else {
      // The cast lets the event go through the logEvent overload that takes a HoneyAnalyticsEvent.
      analyticsLogger.logEvent((HoneyAnalyticsEvent) analyticsEvent);
    }
  }

  /**
   * Asks the user to confirm before the story is deleted.
   */
  protected final void confirmDeleteStory(
      final GraphQLStory story,
      Context context) {
    // Only the positive button acts: NewsFeedStoryMenuHelper$2 receives the story. The cancel
    // button is given no listener.
    new AlertDialog.Builder(context)
        .setMessage(context.getResources().getString(R.string.feed_confirm_delete))
        .setPositiveButton(R.string.feed_delete, new NewsFeedStoryMenuHelper$2(this, story))
        .setNegativeButton(R.string.feed_story_cancel, null)
        .show();
  }

  /**
   * Removes the story from the feed and deletes it on the server; the story is shown again
   * if the request fails.
   */
  protected final void deleteStory(final GraphQLStory story) {
    // The delete event, keyed by cache id and legacy API story id, is posted before the request
    // starts, so the feed drops the story without waiting for the server. The renderer change
    // event follows it in that order.
    feedEventBus.post(new HideEvents$StoryDeleteEvent(story.getCacheId(), story.getLegacyApiStoryId()));
    feedEventBus.post(new HideEvents.ChangeRendererEvent());

    // NewsFeedStoryMenuHelper$3 receives the outcome on the UI thread along with the story.
    ListenableFuture<OperationResult> future = graphPostServiceProvider.get().deleteStory(story);
    androidThreadUtil.addUiCallback(future, new NewsFeedStoryMenuHelper$3(this, story));
  }

  /**
   * Exposure for the feed curation settings experiment is logged on every call, whatever the
   * action type. For example, an UNSUBSCRIBE_RESHARER edge with showInterstitialOnUnfollow on asks
   * for the interstitial, while a HIDE edge does not. The interstitial manager may return no
   * controller, in which case nothing is shown.
   */
  protected final void handleUnfollowEdge(GraphQLNegativeFeedbackActionsEdge edge) {
    FeedCurationSettingsExperiment.Config experimentConfig =
        (FeedCurationSettingsExperiment.Config) quickExperimentController.getConfig(
            feedCurationSettingsExperiment);
    quickExperimentController.logExposure(feedCurationSettingsExperiment);
    // Show the feed settings interstitial after an unfollow action
    if (experimentConfig.showInterstitialOnUnfollow && (unsubscribeActionTypes.contains(
        edge.getNode().getNegativeFeedbackActionType()))) {
      InterstitialTrigger trigger =
          new InterstitialTrigger(InterstitialTrigger.Action.UNFOLLOW_IN_NFX, (byte) 0);
      FeedSettingsInterstitialController controller =
          (FeedSettingsInterstitialController) interstitialManager.getInterstitialController(
              trigger,
              FeedSettingsInterstitialController.class);
      if (controller != null) {
        controller.showInterstitial();
      }
    }
  }

  public NegativeFeedbackExperienceLocation getNegativeFeedbackLocation() {
    return NegativeFeedbackExperienceLocation.NEWSFEED;
  }

  /**
   * When shouldUseChevronMenu is false, the base class builds the items. Otherwise two passes run
   * over the same edges, and each pass keeps the server's order. For example, [HIDE, UNTAG,
   * UNSUBSCRIBE, RESOLVE_PROBLEM] becomes UNTAG, RESOLVE_PROBLEM, HIDE, UNSUBSCRIBE. Each edge is
   * added exactly once, because the two conditions are complements.
   */
  @Override
  protected final void addNegativeFeedbackActions(
      PopoverMenu menu, NegativeFeedbackActionsUnit feedUnit, View rootView) {
    if (!shouldUseChevronMenu(feedUnit)) {
      super.addNegativeFeedbackActions(menu, feedUnit, rootView);
      return;
    }

    GraphQLNegativeFeedbackActionsConnection actions = feedUnit.getNegativeFeedbackActions();
    // With no connection or no edges, no negative feedback items are added, and the base class is
    // not consulted either.
    if (actions == null || actions.getEdges() == null) {
      return;
    }
    ImmutableList<GraphQLNegativeFeedbackActionsEdge> edges = actions.getEdges();
    // Untag and resolve-problem actions come before the other negative feedback actions.
    for (GraphQLNegativeFeedbackActionsEdge edge : edges) {
      GraphQLNegativeFeedbackActionType actionType =
          edge.getNode().getNegativeFeedbackActionType();
      if (untagActionTypes.contains(actionType)) {
        addNegativeFeedbackActionItem(menu, feedUnit, edge, rootView);
      }
    }

    for (GraphQLNegativeFeedbackActionsEdge edge : edges) {
      GraphQLNegativeFeedbackActionType actionType =
          edge.getNode().getNegativeFeedbackActionType();
      if (!untagActionTypes.contains(actionType)) {
        addNegativeFeedbackActionItem(menu, feedUnit, edge, rootView);
      }
    }
  }

  /**
   * True only for a GraphQLStory when the chevron cleanup experiment enables the chevron menu and
   * the story uses neither the legacy nor a custom menu. This config read logs no exposure, unlike
   * handleUnfollowEdge and isChevronConfirmationEnabled.
   */
  final boolean shouldUseChevronMenu(FeedUnit feedUnit) {
    if (!(feedUnit instanceof GraphQLStory)) {
      return false;
    }

    GraphQLStory story = (GraphQLStory) feedUnit;
    FeedChevronCleanupExperiment.Config config =
        (FeedChevronCleanupExperiment.Config) quickExperimentController.getConfig(
            feedChevronCleanupExperiment);
    if (!config.isChevronMenuEnabled()
        || graphQLStoryUtil.usesLegacyMenu(story)
        || graphQLStoryUtil.usesCustomMenu(story)) {
      return false;
    }

    return true;
  }

  /**
   * Needs both the experiment's cleanup flag and shouldUseChevronMenu. If the cleanup flag is off,
   * the && skips the unit checks.
   */
  protected final boolean shouldShowChevronCleanup(FeedUnit feedUnit) {
    FeedChevronCleanupExperiment.Config config =
        (FeedChevronCleanupExperiment.Config) quickExperimentController.getConfig(
            feedChevronCleanupExperiment);
    return config.isCleanupEnabled() && shouldUseChevronMenu(feedUnit);
  }

  /**
   * A unit counts as sponsored only if it is Sponsorable and its impression is non-null, valid and
   * marked sponsored. A missing impression or an invalid one gives false.
   */
  protected static boolean isSponsored(FeedUnit feedUnit) {
    if (feedUnit instanceof Sponsorable) {
      SponsoredImpression impression = ((Sponsorable) feedUnit).getSponsoredImpression();
      if (impression != null && impression.isValid() && impression.isSponsored()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The cast below throws ClassCastException for any unit that passes canEditStory but is not a
   * GraphQLStory. Adding a place requires the feature check, a story id and a cache id, and no
   * explicit place already set.
   */
  final boolean canAddLocation(FeedUnit feedUnit) {
    if (!canEditStory(feedUnit)) {
      return false;
    }

    if (!placesFeaturesProvider.get().canEditStoryPlace()) {
      return false;
    }

    GraphQLStory story = (GraphQLStory) feedUnit;

    if (story.getId() == null) {
      return false;
    }

    if (story.getCacheId() == null) {
      return false;
    }

    if (story.getExplicitPlace() != null) {
      return false;
    }

    return true;
  }

  /**
   * Removal needs a story id and an existing explicit place. The story must also keep some
   * content: non-empty message text, at least one "with" user, or at least one attachment. For
   * example, a story whose only content is its place gives false, and a story with one attachment
   * and a place gives true. Unlike canAddLocation, the cache id is not checked.
   */
  final boolean canRemoveLocation(FeedUnit feedUnit) {
    if (!canEditStory(feedUnit)) {
      return false;
    }

    if (!placesFeaturesProvider.get().canEditStoryPlace()) {
      return false;
    }

    GraphQLStory story = (GraphQLStory) feedUnit;

    if (story.getId() == null) {
      return false;
    }

    boolean foundText = story.getMessage() != null && !StringUtil.isEmpty(story.getMessage().getText());
    boolean foundUsers = story.getWith() != null && story.getWith().size() > 0;
    boolean foundAttachments = story.getAttachments() != null && story.getAttachments().size() > 0;
    if (!foundText && !foundUsers && !foundAttachments) {
      return false;
    }

    if (story.getExplicitPlace() == null) {
      return false;
    }

    return true;
  }

  /**
   * contextScopeKey is created lazily with double-checked locking. Its lock then guards the lookup
   * and creation of the helper for every context. The scope set's previous state is saved on entry
   * and restored in the outer finally, even when provisioning throws.
   */
  public static NewsFeedStoryMenuHelper getInstance(InjectorLike injector) {
    if (contextScopeKey == null) {
      synchronized (NewsFeedStoryMenuHelper.class) {
        if (contextScopeKey == null) {
          contextScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    NewsFeedStoryMenuHelper helper;
    try {
      Context context = injector.getScopeAwareInjector().getInjector().getContext();
      // Without a context there is nowhere to keep a per-context instance, so provisioning fails
      // with ProvisioningException instead of creating one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // One instance per context, kept in the context's property bag when it has one.
      synchronized (contextScopeKey) {
        // Contexts without a property bag all share the single static fallbackInstance.
        if (propertyBag != null) {
          helper = (NewsFeedStoryMenuHelper) propertyBag.getValue(contextScopeKey);
        } else {
          helper = fallbackInstance;
        }
        if (helper == null) {
          InjectorThreadStack threadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
          // Construction runs inside this context's scope, so dependencies resolve against the
          // current context. The scope is exited in finally, so a failing constructor does not
          // leave it entered.
          contextScope.enterScope(context, threadStack);
          try {
            helper = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          // The new helper is stored before the lock is released, so later calls for the same
          // context return this object instead of building another.
          if (propertyBag != null) {
            propertyBag.setValue(contextScopeKey, helper);
          } else {
            fallbackInstance = helper;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return helper;
  }

  /**
   * These static forwarders take the helper explicitly, and each calls logMenuItemEvent. The
   * ...Click variants pass true as the last argument and the ...ItemAdded variants pass false.
   * False matches what addAdMenuItems passes right after adding an item.
   */
  static void logAdExplanationClick(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, true);
  }

  static void logAdUsefulClick(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, true);
  }

  /**
   * hasReviewItem and shouldAddReviewItem give the same answer: both ignore the helper and return
   * isReviewStory for the unit.
   */
  static boolean hasReviewItem(NewsFeedStoryMenuHelper helper, FeedUnit unit) {
    return isReviewStory(unit);
  }

  static void logDeleteItemAdded(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, false);
  }

  static void logDeleteItemClick(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, true);
  }

  static void logEditItemAdded(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, false);
  }

  static void logEditItemClick(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, true);
  }

  static boolean shouldAddReviewItem(NewsFeedStoryMenuHelper helper, FeedUnit unit) {
    return isReviewStory(unit);
  }

  static void logAddPlaceItemAdded(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, false);
  }

  static void logAddPlaceItemClick(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, true);
  }

  static void logRemovePlaceItemAdded(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, false);
  }

  static void logRemovePlaceItemClick(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, true);
  }

  static void logEditHistoryItemAdded(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, false);
  }

  static void logEditHistoryItemClick(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, true);
  }

  static void logEditPrivacyItemAdded(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, false);
  }

  static void logEditPrivacyItemClick(
      NewsFeedStoryMenuHelper helper, FeedUnit unit, PopoverMenu menu, MenuItem item, String actionName) {
    helper.logMenuItemEvent(unit, menu, item, actionName, true);
  }

  /**
   * Returns a Lazy bound to the given injector, for callers that want to delay resolving the
   * helper.
   */
  public static Lazy<NewsFeedStoryMenuHelper> getLazyInstance(InjectorLike injector) {
    return new Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Volatile so that the unsynchronized first check in getInstance sees a key fully published by
   * another thread.
   */
  private static volatile Object contextScopeKey;
  /**
   * Read and written only while holding the contextScopeKey lock.
   */
  private static NewsFeedStoryMenuHelper fallbackInstance;
  /**
   * Arguments are passed by position, so their order must match the constructor's parameter list
   * exactly. The feed intent builder is the PagesManagerFeedIntentBuilder provider. The
   * FbObjectMapper instance is cast through Object to ObjectMapper. The two experiment instances
   * from getInstance() are obtained without the injector.
   */
  private static NewsFeedStoryMenuHelper createInstance(InjectorLike injector) {
    return new NewsFeedStoryMenuHelper(
      PagesManagerFeedIntentBuilder.getProvider(injector),
      Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider.getProvider(injector),
      Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider.getProvider(injector),
      GraphPostService.getProvider(injector),
      BugReporter.getProvider(injector),
      DefaultAndroidThreadUtil.getInstance(injector),
      FeedEventBus.getInstance(injector),
      AnalyticsLoggerMethodAutoProvider.getInstance(injector),
      NewsFeedAnalyticsEventBuilder.getInstance(injector),
      FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injector),
      TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injector),
      DefaultSecureContextHelper.getProvider(injector),
      ToasterWithLogging.getProvider(injector),
      SystemClockMethodAutoProvider.getInstance(injector),
      VideoPlayerManager.getInstance(injector),
      (ObjectMapper) (Object) FbObjectMapper.getInstance(injector),
      SaveButtonUtils.getInstance(injector),
      SaveAnalyticsLogger.getInstance(injector),
      EditPrivacyIntentBuilder.getProvider(injector),
      QuickExperimentControllerImpl.getInstance(injector),
      FeedCurationSettingsExperiment.getInstance(injector),
      FeedChevronCleanupExperiment.getInstance(injector),
      InterstitialManager.getInstance(injector),
      Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider.getProvider(injector),
      StoryReviewComposerLauncherAndHandler.getProvider(injector),
      PlacesFeatures.getProvider(injector),
      GraphQLStoryUtil.getInstance(injector),
      CurationFlowManager.getInstance(injector),
      FbErrorReporterImpl.getInstance(injector),
      ChevronConfirmationQuickExperiment.getInstance(),
      StoryMenuIconUtil.getInstance(injector),
      NewsFeedNativeNegativeFeedbackExperiment.getInstance());
  }

  /**
   * Shared dependencies go to BaseFeedStoryMenuHelper. This class also keeps its own references to
   * the ones it uses directly, including quickExperimentController, which is passed to super as
   * well.
   */
  @Inject
  public NewsFeedStoryMenuHelper(
      Provider<IFeedIntentBuilder> feedIntentBuilder,
      @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> isNativeNewsfeedSpamReportingEnabled,
      @IsNativeNewsFeedPrivacyEditingEnabled
          Provider<Boolean> isNativeNewsFeedPrivacyEditingEnabled,
      Provider<GraphPostService> graphPostServiceProvider,
      Provider<BugReporter> bugReporterProvider,
      AndroidThreadUtil androidThreadUtil,
      FeedEventBus feedEventBus,
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder newsFeedEventBuilder,
      FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder,
      @IsMeUserAnEmployee Provider<TriState> employeeProvider,
      Provider<SecureContextHelper> secureContextHelperProvider,
      Provider<ToasterWithLogging> toaster,
      Clock clock,
      VideoPlayerManager videoPlayerManager,
      ObjectMapper objectMapper,
      SaveButtonUtils saveButtonUtils,
      SaveAnalyticsLogger saveAnalyticsLogger,
      Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider,
      QuickExperimentController quickExperimentController,
      FeedCurationSettingsExperiment feedCurationSettingsExperiment,
      FeedChevronCleanupExperiment feedChevronCleanupExperiment,
      InterstitialManager interstitialManager,
      @IsNotifyMeSubscriptionEnabled Provider<Boolean> isNotifyMeSubscriptionEnabled,
      Provider<StoryReviewComposerLauncherAndHandler> reviewComposerLauncherAndHandlerProvider,
      Provider<PlacesFeatures> placesFeaturesProvider,
      GraphQLStoryUtil graphQLStoryUtil,
      CurationFlowManager curationFlowManager,
      FbErrorReporter errorReporter,
      ChevronConfirmationQuickExperiment chevronConfirmationExperiment,
      StoryMenuIconUtil storyMenuIconUtil,
      NewsFeedNativeNegativeFeedbackExperiment newsFeedNativeNegativeFeedbackExperiment) {
    super(
        secureContextHelperProvider,
        feedIntentBuilder,
        objectMapper,
        saveButtonUtils,
        saveAnalyticsLogger,
        graphPostServiceProvider,
        androidThreadUtil,
        feedEventBus,
        isNativeNewsfeedSpamReportingEnabled,
        isNativeNewsFeedPrivacyEditingEnabled,
        analyticsLogger,
        newsFeedEventBuilder,
        employeeProvider,
        toaster,
        clock,
        editPrivacyIntentBuilderProvider,
        isNotifyMeSubscriptionEnabled,
        quickExperimentController,
        reviewComposerLauncherAndHandlerProvider,
        graphQLStoryUtil,
        storyMenuIconUtil,
        newsFeedNativeNegativeFeedbackExperiment);

    this.friendsNearbyEventBuilder = friendsNearbyEventBuilder;

    this.videoPlayerManager = videoPlayerManager;
    this.bugReporterProvider = bugReporterProvider;
    this.quickExperimentController = quickExperimentController;
    this.feedCurationSettingsExperiment = feedCurationSettingsExperiment;
    this.feedChevronCleanupExperiment = feedChevronCleanupExperiment;
    this.interstitialManager = interstitialManager;
    this.placesFeaturesProvider = placesFeaturesProvider;
    this.curationFlowManager = curationFlowManager;

    // Sets the base class's nativeNewsFeed flag after super returns, so the flag holds its value
    // of true for all later calls.
    nativeNewsFeed = true;

    this.errorReporter = errorReporter;
    this.chevronConfirmationExperiment = chevronConfirmationExperiment;
  }

  /**
   * Keeps the base behavior but is final, so subclasses cannot change which units allow a bug
   * report.
   */
  @Override
  protected final boolean canReportBug(FeedUnit feedUnit) {
    return super.canReportBug(feedUnit);
  }

  // Starts the curation flow for units that carry a GraphQL token.
  private void maybeStartCurationFlow(NegativeFeedbackActionsUnit unit, GraphQLNegativeFeedbackAction action) {
    if (unit.getGraphQLTokenForUnit() != null) {
      curationFlowManager.startCurationFlow(
          unit.getGraphQLTokenForUnit(),
          action.getNegativeFeedbackActionType(),
          new NewsFeedStoryMenuHelper$4(this, unit));
    }
  }

  /**
   * Exposure is logged each time this is asked, before the flag is returned.
   */
  protected final boolean isChevronConfirmationEnabled() {
    ChevronConfirmationQuickExperiment.Config config =
        (ChevronConfirmationQuickExperiment.Config) quickExperimentController.getConfig(
            chevronConfirmationExperiment);
    quickExperimentController.logExposure(chevronConfirmationExperiment);
    return config.isEnabled();
  }

  /**
   * The curation flow is tried first. Then the operation's result string, which is treated as the
   * deleted story id, is passed on with the unit's token. The token is passed even when it is
   * null.
   */
  protected final void onNegativeFeedbackActionCompleted(
      NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction action,
      OperationResult result) {
    maybeStartCurationFlow(feedUnit, action);
    String feedbackActionDeleteStoryId = result.getResultString();
    curationFlowManager.onNegativeFeedbackResult(
        feedUnit.getGraphQLTokenForUnit(), feedbackActionDeleteStoryId);
  }

  /**
   * Throws NullPointerException for a null unit and IllegalStateException for an unsponsored one.
   * Because isSponsored passed, getSponsoredImpression is non-null for the casts below. Each item
   * is logged with false as soon as it is added, and the click is handled by the
   * NewsFeedStoryMenuHelper$5 or $6 listener.
   */
  protected final void addAdMenuItems(PopoverMenu popover, final FeedUnit feedUnit, final View view) {
    Preconditions.checkNotNull(feedUnit);
    Preconditions.checkState(isSponsored(feedUnit));

    Resources resources = view.getResources();

    // About this ad
    String aboutLinkTitle = resources.getString(R.string.ad_prefs_about_link_title);
    // An empty title string for this item means it is left out of the menu.
    if (!Strings.isNullOrEmpty(aboutLinkTitle)) {
      final String actionName = FeedStoryMenuActionType.WHY_AM_I_SEEING_THIS.name();
      final MenuItem item = popover.addTitledItem(aboutLinkTitle);
      logMenuItemEvent(feedUnit, popover, item, actionName, false);

      item.setOnMenuItemClickListener(
          new NewsFeedStoryMenuHelper$5(this, feedUnit, popover, actionName, view));

      // The AdChoices icon is shown only when the impression asks for it.
      if (((Sponsorable) feedUnit).getSponsoredImpression().showsAdChoicesIcon()) {
        item.setIcon(R.drawable.feed_menu_ad_choices);
      }
    }

    // Give Feedback Menu Item
    final boolean alreadyGaveFeedback = ((Sponsorable) feedUnit).getSponsoredImpression().isMarkedUseful();
    // The title and action name follow isMarkedUseful. For example, an impression already marked
    // useful shows ad_prefs_feedback_selected and logs MARK_AS_USEFUL. Otherwise it shows
    // ad_prefs_feedback_title and logs THIS_AD_IS_USEFUL.
    String sponsorFeedbackTitle = alreadyGaveFeedback ?
        resources.getString(R.string.ad_prefs_feedback_selected) :
        resources.getString(R.string.ad_prefs_feedback_title);
    if (!Strings.isNullOrEmpty(sponsorFeedbackTitle)) {
      final String actionName = alreadyGaveFeedback ?
          FeedStoryMenuActionType.MARK_AS_USEFUL.name() :
          FeedStoryMenuActionType.THIS_AD_IS_USEFUL.name();
      final MenuItem item = popover.addTitledItem(sponsorFeedbackTitle);

      logMenuItemEvent(feedUnit, popover, item, actionName, false);

      item.setOnMenuItemClickListener(
          new NewsFeedStoryMenuHelper$6(this, feedUnit, popover, actionName, view));
      // Icon
      StoryMenuIconUtil iconUtil = storyMenuIconUtil;
      setItemIcon(item, StoryMenuIconUtil.getAdFeedbackIcon(), feedUnit);
    }
  }

  protected final void showAdExplanation(
      Sponsorable sponsored,
      View view) {
    // The tracking codes' toString() is substituted into the explanation URL format using
    // StringLocaleUtil. The result is opened through the intent builder from the view's context.
    String url = StringLocaleUtil.format(
        FBLinks.AD_EXPLANATION_URL_FORMAT,
        new Object[]{sponsored.getTrackingCodes().toString()});
    getIntentBuilder().openUrl(view.getContext(), url);
  }

  /**
   * Requires a non-null sponsored impression, or checkNotNull throws. The logged event carries the
   * tracking codes and the impression's feedback token.
   */
  protected final void logAdUseful(Sponsorable sponsored) {
    SponsoredImpression si = sponsored.getSponsoredImpression();
    Preconditions.checkNotNull(si);

    HoneyClientEvent event = newsFeedEventBuilder.buildAdUsefulEvent(
        sponsored.getTrackingCodes(),
        si.getFeedbackToken());
    analyticsLogger.logClientEvent(event);
  }

  /**
   * Always true, which identifies this helper's menus as news feed menus.
   */
  protected boolean isNewsFeedMenu() {
    return true;
  }
}
