/*
 * Builds and drives the overflow popover menu for news feed units, including stories, page
 * suggestions, surveys, polls, nearby-friends units and other hideable units, and records
 * analytics for each item. The injector supplies one helper per Android context through
 * getInstance, which caches it in that context's property bag. Most menu mechanics live in
 * BaseFeedStoryMenuHelper; this class picks the per-unit option set, orders legacy
 * negative-feedback actions, hides and deletes units through GraphPostService, and adds
 * ad-preference items for sponsored units. After a negative-feedback action succeeds, the unit's
 * token is used both to fetch a curation flow and to store the action's JSON result in
 * CurationFlowManager.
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
import com.facebook.attachments.angora.actionbutton.SaveButtonUtils;
import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.auth.module.TriState_IsMeUserAnEmployeeMethodAutoProvider;
import com.facebook.bugreporter.BugReporter;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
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
import com.facebook.feed.rows.abtest.NewsFeedNativeNegativeFeedbackExperiment;
import com.facebook.feed.rows.abtest.TimelineNativeNegativeFeedbackExperiment;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.FeedStoryMenuActionType;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.curationflow.CurationFlowManager;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.HideEvents;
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
import com.facebook.graphql.model.GraphQLPagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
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
import com.facebook.ipc.composer.launch.ComposerIntentLauncher;
import com.facebook.pages.app.Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider;
import com.facebook.pages.app.Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider;
import com.facebook.pages.app.Boolean_IsNotifyMeSubscriptionEnabledMethodAutoProvider;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.ui.toaster.Toaster;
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
 * Feed-menu helper for the native news feed; getInstance returns one shared instance per context
 * rather than a new one per call.
 */
@ContextScoped
public class NewsFeedStoryMenuHelper extends BaseFeedStoryMenuHelper {
  /**
   * Lazily created, identity-only key under which the instance is stored in a context's property
   * bag; it also serves as the lock for lookup and creation, so it must exist before either
   * happens.
   */
  private static volatile Object scopeKey;
  /**
   * Fallback instance used when the context has no property bag; it is shared by every such
   * context.
   */
  private static NewsFeedStoryMenuHelper unscopedInstance;
  static final String TAG = NewsFeedStoryMenuHelper.class.getSimpleName();

  /**
   * isHidingAction tests only membership in this set, so adding a type here makes that action
   * count as hiding on every unit.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> hidingActionTypes =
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

  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> unsubscribeActionTypes =
      ImmutableSet.of(
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_RESHARER,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_DIRECTED_TARGET,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_ATTACHED_STORY_ACTOR);

  /**
   * Action types moved to the top of the legacy negative-feedback menu; all other types keep their
   * server order after them.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> untagActionTypes =
      ImmutableSet.of(
          GraphQLNegativeFeedbackActionType.UNTAG,
          GraphQLNegativeFeedbackActionType.RESOLVE_PROBLEM);

  final FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder;
  private final VideoPlayerManager videoPlayerManager;
  private final Provider<BugReporter> bugReporterProvider;
  private final QuickExperimentController quickExperimentController;
  private final InterstitialManager interstitialManager;
  private final Provider<PlacesFeatures> placesFeaturesProvider;
  private final CurationFlowManager curationFlowManager;
  final FbErrorReporter errorReporter;

  /**
   * Resolves every constructor dependency from the given injector in constructor order;
   * getInstance calls it only inside the context scope, so context-scoped dependencies bind to the
   * same context as the helper.
   */
  private static NewsFeedStoryMenuHelper createInstance(InjectorLike injector) {
    return new NewsFeedStoryMenuHelper(
        PagesManagerFeedIntentBuilder.getProvider(injector),
        ComposerIntentLauncher.getLazy(injector),
        Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider.getProvider(injector),
        Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider.getProvider(injector),
        GraphPostService.getProvider(injector),
        BugReporter.getProvider(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        (FeedEventBus) FeedEventBus.getInstance(injector),
        (AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        (NewsFeedAnalyticsEventBuilder) NewsFeedAnalyticsEventBuilder.getInstance(injector),
        (FriendsNearbyFeedUnitAnalyticsEventBuilder) FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injector),
        TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injector),
        DefaultSecureContextHelper.getProvider(injector),
        Toaster.getProvider(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (VideoPlayerManager) VideoPlayerManager.getInstance(injector),
        (ObjectMapper) FbObjectMapperMethodAutoProvider.getInstance(injector),
        (SaveButtonUtils) SaveButtonUtils.getInstance(injector),
        (SaveAnalyticsLogger) SaveAnalyticsLogger.getInstance(injector),
        EditPrivacyIntentBuilder.getProvider(injector),
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector),
        (InterstitialManager) InterstitialManager.getInstance(injector),
        Boolean_IsNotifyMeSubscriptionEnabledMethodAutoProvider.getProvider(injector),
        StoryReviewComposerLauncherAndHandler.getProvider(injector),
        PlacesFeatures.getProvider(injector),
        (GraphQLStoryUtil) GraphQLStoryUtil.getInstance(injector),
        (CurationFlowManager) CurationFlowManager.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        (StoryMenuIconUtil) StoryMenuIconUtil.getInstance(injector),
        (NewsFeedNativeNegativeFeedbackExperiment) NewsFeedNativeNegativeFeedbackExperiment.getInstance(),
        (TimelineNativeNegativeFeedbackExperiment) TimelineNativeNegativeFeedbackExperiment.getInstance());
  }

  /**
   * Returns the helper cached for the injector's current context, creating and caching it on first
   * use; throws ProvisioningException if there is no current context.
   */
  public static NewsFeedStoryMenuHelper getInstance(InjectorLike injector) {
    // Double-checked creation of scopeKey: the volatile read skips the lock once the key exists,
    // and the second check under the class lock stops two threads from each creating a different
    // key.
    if (scopeKey == null) {
      synchronized (NewsFeedStoryMenuHelper.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters the injector scope set and keeps the previous value so the finally block can restore
    // it even if provisioning throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    NewsFeedStoryMenuHelper helper;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context-scoped object has nowhere to be cached without a context, so provisioning
      // outside a context scope fails here rather than silently creating an unscoped instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation share one lock, so concurrent callers for the same context get the
      // same instance and createInstance runs at most once per property bag.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          helper = (NewsFeedStoryMenuHelper) propertyBag.getProperty(scopeKey);
        } else {
          helper = unscopedInstance;
        }
        // A miss in the property bag, or an unset fallback, is the only case in which a new helper
        // is built.
        if (helper == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Entering the context scope on the thread stack makes createInstance resolve its
          // dependencies against this context; exitScope in the finally block pops it even if
          // construction throws.
          contextScope.enterScope(context, threadStack);
          try {
            helper = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          // The new helper is stored in the context's property bag when there is one, otherwise as
          // the shared fallback, matching where the lookup above reads from.
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, helper);
          } else {
            unscopedInstance = helper;
          }
        }
      }
    } finally {
      // Restores the scope set saved on entry, whether provisioning succeeded or threw.
      scopeSet.exitScope(previousScopes);
    }
    return helper;
  }

  /**
   * The static helpers below take the helper as an explicit argument and delegate to its instance
   * methods; the icon helpers ignore the feed unit and only set the item's icon.
   */
  static void applyDeleteItemIcon(NewsFeedStoryMenuHelper helper, MenuItem item, int icon, FeedUnit feedUnit) {
    helper.setMenuItemIcon(item, icon);
  }

  static void logAdChoicesItemClick(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    // The last argument marks a click: the helpers named for clicks pass true, and those named for
    // an item being shown pass false.
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, true);
  }

  static void applyEditItemIcon(NewsFeedStoryMenuHelper helper, MenuItem item, int icon, FeedUnit feedUnit) {
    helper.setMenuItemIcon(item, icon);
  }

  static void logAdFeedbackItemClick(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, true);
  }

  /**
   * Both context-item checks return canShowContextItem for the unit and ignore the helper
   * argument.
   */
  static boolean checkContextItemForMenu(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit) {
    return canShowContextItem(feedUnit);
  }

  static void applyViewHistoryItemIcon(NewsFeedStoryMenuHelper helper, MenuItem item, int icon, FeedUnit feedUnit) {
    helper.setMenuItemIcon(item, icon);
  }

  static void logDeleteItemShown(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    // Logged as a display rather than a click, so this helper passes false.
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, false);
  }

  /**
   * Exposes the private legacy-menu test to callers that only hold a helper reference.
   */
  static boolean usesLegacyMenu(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit) {
    return helper.isLegacyMenuUnit(feedUnit);
  }

  static void applyEditPrivacyItemIcon(NewsFeedStoryMenuHelper helper, MenuItem item, int icon, FeedUnit feedUnit) {
    helper.setMenuItemIcon(item, icon);
  }

  static void logDeleteItemClick(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, true);
  }

  static boolean checkContextItemForStory(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit) {
    return canShowContextItem(feedUnit);
  }

  static void applyLearnMoreItemIcon(NewsFeedStoryMenuHelper helper, MenuItem item, int icon, FeedUnit feedUnit) {
    helper.setMenuItemIcon(item, icon);
  }

  static void logEditItemShown(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, false);
  }

  static void logEditItemClick(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, true);
  }

  static void logViewHistoryItemShown(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, false);
  }

  static void logViewHistoryItemClick(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, true);
  }

  static void logEditPrivacyItemShown(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, false);
  }

  static void logEditPrivacyItemClick(NewsFeedStoryMenuHelper helper, FeedUnit feedUnit, PopoverMenu menu,
      MenuItem item, String analyticsName) {
    helper.logMenuItemEvent(feedUnit, menu, item, analyticsName, true);
  }

  /**
   * Returns a Lazy holder built on the given injector instead of calling getInstance immediately.
   */
  public static Lazy<NewsFeedStoryMenuHelper> getLazyInstance(InjectorLike injector) {
    return new Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Analytics tag attached by the base class to events from this helper, marking them as coming
   * from the native news feed module.
   */
  @Override
  protected AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_NATIVE_NEWSFEED;
  }

  @Override
  @Nonnull
  protected CurationSurface getCurationSurface() {
    return CurationSurface.NATIVE_STORY;
  }

  /**
   * The unit argument is ignored; the answer depends only on whether the action type is in
   * hidingActionTypes.
   */
  @Override
  public boolean isHidingAction(
      NegativeFeedbackActionsUnit storyOrTracking,
      GraphQLNegativeFeedbackActionType actionType) {
    return hidingActionTypes.contains(actionType);
  }

  /**
   * Runs the base click handling first, then pauses any playing videos with the dialog trigger so
   * playback stops while the menu is open.
   */
  @Override
  public final void onFeedUnitViewClick(View anchor, FeedUnit feedUnit, View feedUnitView) {
    super.onFeedUnitViewClick(anchor, feedUnit, feedUnitView);

    // The video manager is only used when the injector supplied one.
    if (videoPlayerManager != null) {
      videoPlayerManager.pauseVideos(VideoAnalytics.EventTriggerType.BY_DIALOG);
    }
  }

  /**
   * Picks the option set by the first instanceof test that matches, so a unit matching several
   * tests gets the earliest one, and HideableUnit is the general fallback; a unit matching none
   * yields null.
   */
  @Override
  protected FeedMenuHelper.IFeedUnitMenuOptions createMenuOptions(FeedUnit feedUnit) {
    return feedUnit instanceof GraphQLStory ?
        new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions(this) : feedUnit instanceof GraphQLCreativePagesYouMayLikeFeedUnit ?
            new NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(this, (byte) 0) :
            feedUnit instanceof GraphQLPYMLWithLargeImageFeedUnit ?
                new NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions(this, (byte) 0) :
                feedUnit instanceof GraphQLPagesYouMayLikeFeedUnit ?
                    new NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions(this, (byte) 0) :
                    feedUnit instanceof GraphQLSurveyFeedUnit ?
                        new NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions(this, (byte) 0) :
                        feedUnit instanceof GraphQLResearchPollFeedUnit ?
                            new NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions(this, (byte) 0) :
                            feedUnit instanceof GraphQLFriendsNearbyFeedUnit ?
                                new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(this, (byte) 0) :
                                feedUnit instanceof GraphQLFriendsLocationsFeedUnit ?
                                    new NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(this, (byte) 0) :
                                    feedUnit instanceof HideableUnit ?
                                        new NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions(this, (byte) 0) :
                                        null;
  }

  @Override
  protected final Provider<BugReporter> getBugReporterProvider() {
    return bugReporterProvider;
  }

  /**
   * Hands most dependencies to the base class and keeps here only those this subclass or its
   * option classes use directly.
   */
  @Inject
  public NewsFeedStoryMenuHelper(
      Provider<IFeedIntentBuilder> feedIntentBuilder,
      Lazy<ComposerIntentLauncher> composerIntentLauncher,
      @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> isPostSpamReportingEnabled,
      @IsNativeNewsFeedPrivacyEditingEnabled Provider<Boolean> isEditPrivacyEnabled,
      Provider<GraphPostService> graphPostService,
      Provider<BugReporter> bugReporterProvider,
      AndroidThreadUtil androidThreadUtil,
      FeedEventBus eventBus,
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder eventBuilder,
      FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder,
      @IsMeUserAnEmployee Provider<TriState> isEmployee,
      Provider<SecureContextHelper> secureContextHelper,
      Provider<Toaster> toasterProvider,
      Clock clock,
      VideoPlayerManager videoPlayerManager,
      ObjectMapper objectMapper,
      SaveButtonUtils saveButtonUtils,
      SaveAnalyticsLogger saveAnalyticsLogger,
      Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider,
      QuickExperimentController quickExperimentController,
      InterstitialManager interstitialManager,
      @IsNotifyMeSubscriptionEnabled Provider<Boolean> isNotifyMeSubscriptionEnabled,
      Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherAndHandlerProvider,
      Provider<PlacesFeatures> placesFeaturesProvider,
      GraphQLStoryUtil graphQLStoryUtil,
      CurationFlowManager curationFlowManager,
      FbErrorReporter errorReporter,
      StoryMenuIconUtil storyMenuIconUtil,
      NewsFeedNativeNegativeFeedbackExperiment nativeNegativeFeedbackExperiment,
      TimelineNativeNegativeFeedbackExperiment timelineNativeNegativeFeedbackExperiment) {
    // Argument order must match the base constructor's parameter list, which differs from this
    // constructor's own order.
    super(
        secureContextHelper,
        feedIntentBuilder,
        composerIntentLauncher,
        objectMapper,
        saveButtonUtils,
        saveAnalyticsLogger,
        graphPostService,
        androidThreadUtil,
        eventBus,
        isPostSpamReportingEnabled,
        isEditPrivacyEnabled,
        analyticsLogger,
        eventBuilder,
        isEmployee,
        toasterProvider,
        clock,
        editPrivacyIntentBuilderProvider,
        isNotifyMeSubscriptionEnabled,
        quickExperimentController,
        storyReviewComposerLauncherAndHandlerProvider,
        graphQLStoryUtil,
        storyMenuIconUtil,
        nativeNegativeFeedbackExperiment,
        timelineNativeNegativeFeedbackExperiment);

    this.friendsNearbyEventBuilder = friendsNearbyEventBuilder;
    this.videoPlayerManager = videoPlayerManager;
    this.bugReporterProvider = bugReporterProvider;
    this.quickExperimentController = quickExperimentController;
    this.interstitialManager = interstitialManager;
    this.placesFeaturesProvider = placesFeaturesProvider;
    this.curationFlowManager = curationFlowManager;
    // Inherited flag set so the shared base logic treats this helper as the native news feed
    // surface.
    this.nativeNewsFeed = true;
    this.errorReporter = errorReporter;
  }

  /**
   * Asks the server to remove the unit from the feed when it can, otherwise only reports the
   * supplied analytics event.
   */
  protected final void hideStory(HideableUnit hideableUnit, View anchor, HoneyClientEvent event) {
    // A server call needs a hideable token, and a follow-up unit marked local-only is never sent;
    // every other unit with a token is.
    if (hideableUnit.getHideableToken() != null
        && (!(hideableUnit instanceof FollowUpFeedUnit) || !((FollowUpFeedUnit) hideableUnit).isLocalOnly())) {
      ListenableFuture future = ((GraphPostService) graphPostServiceProvider.get()).removeFromFeed(hideableUnit);
      // The callback receives the event, the unit and the anchor view, so the outcome of the
      // request can be logged and reflected in the view.
      androidThreadUtil.addCallback(future, new NewsFeedStoryMenuHelper$1(this, event, hideableUnit, anchor));
    } else {
      // With no server call, for example a unit without a token, the hide is only recorded in
      // analytics.
      analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
    }
  }

  /**
   * Asks for confirmation before deleting; the positive button's listener receives the story, and
   * the negative button has no listener, so cancelling only dismisses the dialog.
   */
  protected final void confirmDeleteStory(GraphQLStory story, Context context) {
    new AlertDialog.Builder(context)
        .setMessage(context.getResources().getString(R.string.feed_confirm_delete))
        .setPositiveButton(R.string.feed_delete, new NewsFeedStoryMenuHelper$2(this, story))
        .setNegativeButton(R.string.feed_story_cancel, null)
        .show();
  }

  /**
   * Removes a story the user owns: the UI is told first, then the server request is sent and its
   * result handled by a callback holding the story.
   */
  @Override
  protected final void deleteStory(GraphQLStory story) {
    // Both events are posted before the request is even sent, so listeners update the feed without
    // waiting for the server's answer.
    feedEventBus.post(new HideEvents$StoryDeleteEvent(story));
    feedEventBus.post(new HideEvents.ChangeRendererEvent());
    // The request goes through the same removeFromFeed call that hideStory uses.
    ListenableFuture future = ((GraphPostService) graphPostServiceProvider.get()).removeFromFeed(story);
    androidThreadUtil.addCallback(future, new NewsFeedStoryMenuHelper$3(this, story));
  }

  /**
   * Tells the negative-feedback flow it was opened from the news feed.
   */
  @Override
  public NegativeFeedbackExperienceLocation getNegativeFeedbackExperienceLocation() {
    return NegativeFeedbackExperienceLocation.NEWSFEED;
  }

  /**
   * Units that are not on the legacy menu use the base class's items; legacy units list their
   * server-supplied actions in two passes.
   */
  @Override
  protected final void addNegativeFeedbackItems(
      PopoverMenu menu, NegativeFeedbackActionsUnit storyOrTracking, View anchor) {
    // This is the same test that the static usesLegacyMenu helper exposes.
    if (!isLegacyMenuUnit(storyOrTracking)) {
      super.addNegativeFeedbackItems(menu, storyOrTracking, anchor);
    } else {
      GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions =
          storyOrTracking.getNegativeFeedbackActions();
      // A missing connection or edge list adds no items and raises no error; each edge is expected
      // to have a node with a type.
      if (negativeFeedbackActions != null && negativeFeedbackActions.getEdges() != null) {
        ImmutableList<GraphQLNegativeFeedbackActionsEdge> edges = negativeFeedbackActions.getEdges();
        // Untag and resolve-problem actions are listed before all other actions.
        for (GraphQLNegativeFeedbackActionsEdge edge : edges) {
          GraphQLNegativeFeedbackActionType actionType = edge.getNode().getNegativeFeedbackActionType();
          if (untagActionTypes.contains(actionType)) {
            addNegativeFeedbackActionItem(menu, storyOrTracking, edge, anchor);
          }
        }
        // Second pass adds everything else in server order; for edges HIDE, UNTAG, UNSUBSCRIBE,
        // RESOLVE_PROBLEM the menu reads UNTAG, RESOLVE_PROBLEM, HIDE, UNSUBSCRIBE.
        for (GraphQLNegativeFeedbackActionsEdge edge : edges) {
          GraphQLNegativeFeedbackActionType actionType = edge.getNode().getNegativeFeedbackActionType();
          if (!untagActionTypes.contains(actionType)) {
            addNegativeFeedbackActionItem(menu, storyOrTracking, edge, anchor);
          }
        }
      }
    }
  }

  /**
   * Decides whether a unit needs the legacy negative-feedback menu: a unit whose type is null or
   * has a different id is legacy only if it is a story with no native-menu support.
   */
  private boolean isLegacyMenuUnit(FeedUnit feedUnit) {
    // Units with type id 440 always use the legacy menu.
    if (feedUnit.getType() == null || feedUnit.getType().getTypeId() != 440) {
      // Units that are not stories and lack the matched type id never use the legacy menu.
      if (!(feedUnit instanceof GraphQLStory)) {
        return false;
      }
      GraphQLStory story = (GraphQLStory) feedUnit;
      // A story is legacy only when both checks fail; if either the static check or the instance
      // check accepts it, the native menu is used and this returns false.
      return !(GraphQLStoryUtil.isNativeMenuStory(story) || graphQLStoryUtil.supportsNativeMenu(story));
    }
    return true;
  }

  /**
   * Always on for this helper, so the base class takes its native negative-feedback path.
   */
  @Override
  protected final boolean usesNativeNegativeFeedback() {
    return true;
  }

  /**
   * Requests a curation flow for the unit and action type; the callback is bound to the unit it
   * was requested for.
   */
  private void fetchCurationFlow(NegativeFeedbackActionsUnit storyOrTracking,
      GraphQLNegativeFeedbackAction action) {
    // Without a GraphQL token for the unit there is nothing to key the flow on, so no request is
    // made.
    if (storyOrTracking.getGraphQLTokenForUnit() != null) {
      curationFlowManager.fetchCurationFlow(
          storyOrTracking.getGraphQLTokenForUnit(),
          action.getNegativeFeedbackActionType(),
          new NewsFeedStoryMenuHelper$4(this, storyOrTracking));
    }
  }

  /**
   * Always false for this helper, so the base class does not treat hiding as supported here.
   */
  @Override
  protected final boolean isHideSupported() {
    return false;
  }

  /**
   * Runs after a negative-feedback action succeeds: the curation flow request is sent first, then
   * the action's result data is stored under the same unit token.
   */
  @Override
  protected final void onNegativeFeedbackActionSuccess(NegativeFeedbackActionsUnit storyOrTracking,
      GraphQLNegativeFeedbackAction action, OperationResult result) {
    fetchCurationFlow(storyOrTracking, action);
    String actionResultJson = result.getResultDataString();
    // The result is passed on as the raw data string from the operation result, keyed by the
    // unit's token.
    curationFlowManager.setActionResult(storyOrTracking.getGraphQLTokenForUnit(), actionResultJson);
  }

  /** Add Ad Preferences items (ie. Ad Choices, This Ad Is Useful) to the popover menu */
  protected final void addAdPreferencesItems(
      PopoverMenu menu, final FeedUnit feedUnit, final View anchor) {
    // The unit must be non-null and have a visible sponsored impression, which also means it is
    // Sponsorable, so the casts below cannot fail.
    Preconditions.checkNotNull(feedUnit);
    Preconditions.checkState(isSponsoredImpressionVisible(feedUnit));
    Resources resources = anchor.getResources();

    // Ad Choices
    String adChoicesText = resources.getString(R.string.ad_prefs_about_link_title);
    // An item is added only when its label resolves to non-empty text, and it is logged as shown
    // at the moment it is added.
    if (!Strings.isNullOrEmpty(adChoicesText)) {
      final String uselessAnalyticsName = FeedStoryMenuActionType.WHY_AM_I_SEEING_THIS.name();
      MenuItem adChoicesItem = menu.addItem(adChoicesText);
      // false records that the item was displayed; the click listener records the click later with
      // the same analytics name.
      logMenuItemEvent(feedUnit, menu, adChoicesItem, uselessAnalyticsName, false);
      adChoicesItem.setOnMenuItemClickListener(
          new NewsFeedStoryMenuHelper$5(this, feedUnit, menu, uselessAnalyticsName, anchor));

      // The Ad Choices icon is shown only when the sponsored impression asks for it; otherwise the
      // item has no icon.
      if (((Sponsorable) feedUnit).getSponsoredImpression().showsAdChoicesIcon()) {
        adChoicesItem.setIcon(R.drawable.feed_menu_ad_choices);
      }
    }

    // This Ad Is Useful
    boolean thisAdIsUseful = ((Sponsorable) feedUnit).getSponsoredImpression().isMarkedUseful();
    // The label depends on whether the ad is already marked useful: true uses the selected text,
    // false uses the plain title.
    String feedbackMenuItemText = thisAdIsUseful ?
        resources.getString(R.string.ad_prefs_feedback_selected) :
        resources.getString(R.string.ad_prefs_feedback_title);
    if (!Strings.isNullOrEmpty(feedbackMenuItemText)) {
      // The analytics name follows the same flag, MARK_AS_USEFUL when already marked and
      // THIS_AD_IS_USEFUL otherwise, so the logs tell the two states apart.
      final String uselessAnalyticsName = thisAdIsUseful ?
          FeedStoryMenuActionType.MARK_AS_USEFUL.name() :
          FeedStoryMenuActionType.THIS_AD_IS_USEFUL.name();
      MenuItem feedbackMenuItem = menu.addItem(feedbackMenuItemText);
      logMenuItemEvent(feedUnit, menu, feedbackMenuItem, uselessAnalyticsName, false);
      feedbackMenuItem.setOnMenuItemClickListener(
          new NewsFeedStoryMenuHelper$6(this, feedUnit, menu, uselessAnalyticsName, anchor));

      // Unlike the Ad Choices item, this item always gets the shared ad-feedback icon.
      setMenuItemIcon(feedbackMenuItem, StoryMenuIconUtil.getAdFeedbackIcon());
    }
  }

  /**
   * Builds the ad preferences URI by filling the unit's tracking codes, as text, into the link
   * format with locale-safe formatting, then opens it from the anchor's context.
   */
  protected final void openAdPreferencesLink(Sponsorable sponsorableUnit, View anchor) {
    String uri = StringLocaleUtil.formatLocaleSafe(
        FBLinks.AD_PREFERENCES_URI_FORMAT, sponsorableUnit.getTrackingCodes().toString());
    getFeedIntentBuilder().launchUri(anchor.getContext(), uri);
  }

  /**
   * Reports an ad feedback event made from the unit's tracking codes and its impression's current
   * feedback value; the impression must be non-null.
   */
  protected final void logSponsoredImpression(Sponsorable sponsorableUnit) {
    SponsoredImpression sponsoredImpression = sponsorableUnit.getSponsoredImpression();
    Preconditions.checkNotNull(sponsoredImpression);
    HoneyClientEvent clientEvent = NewsFeedAnalyticsEventBuilder.createAdFeedbackEvent(
        sponsorableUnit.getTrackingCodes(), sponsoredImpression.getFeedbackValue());
    analyticsLogger.reportClientEvent(clientEvent);
  }

  /**
   * True only for a Sponsorable unit whose impression is present, valid and has ad preferences;
   * addAdPreferencesItems requires this before adding anything.
   */
  protected static boolean isSponsoredImpressionVisible(FeedUnit feedUnit) {
    if (!(feedUnit instanceof Sponsorable)) {
      return false;
    }
    final SponsoredImpression sponsoredImpression =
        ((Sponsorable) feedUnit).getSponsoredImpression();
    // The null check comes first so the two method calls never run on a missing impression.
    return sponsoredImpression != null
        && sponsoredImpression.isValid()
        && sponsoredImpression.hasAdPreferences();
  }

  /**
   * Always true here, telling the base class that this helper builds the native story menu.
   */
  @Override
  protected boolean isNativeStoryMenu() {
      return true;
  }
}
