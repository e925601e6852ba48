/*
 * Context-scoped helper that picks menu options for each news feed unit and carries out their
 * actions. getMenuOptions chooses an options object by the unit's runtime type, and those options
 * call back into this helper to hide units, delete stories, add negative-feedback and ad items,
 * and open links. Server calls go through the graph post service, with results delivered on the UI
 * thread to callback classes. Those callbacks post visibility and renderer events on the shared
 * feed event bus. Several behaviors depend on quick experiment configs read at the moment they are
 * needed.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.api.ufiservices.qe.StoryIdNotifySubscriptionQuickExperiment;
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
import com.facebook.feed.annotations.IsNativeNewsFeedPostEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsNotifyMeSubscriptionEnabled;
import com.facebook.feed.module.Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider;
import com.facebook.feed.rows.abtest.NewsFeedHideFlowExperiment;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.FeedStoryMenuActionType;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.api.FeedMenuHelper$IFeedUnitMenuOptions;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.ui.curationflow.CurationFlowManager;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feedcuration.experiment.FeedChevronCleanupExperiment;
import com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment;
import com.facebook.feedcuration.nux.FeedSettingsInterstitialController;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.GraphQLCreativePagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FollowUpFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsLocationsFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsConnection;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsEdge;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.graphql.model.GraphQLPYMLWithLargeImageFeedUnit;
import com.facebook.graphql.model.PagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.graphql.model.SponsoredImpression;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.gating.qe.ReviewStoryRedesignQE;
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
import com.facebook.feed.util.event.HideEvents$StoryDeleteEvent;

/**
 * Helper for handling menu actions on a news feed story
 */
@ContextScoped
public class NewsFeedStoryMenuHelper
    extends BaseFeedStoryMenuHelper {

  /**
   * Tag used when soft-reporting errors, such as a failed curation flow fetch.
   */
  static final String TAG = NewsFeedStoryMenuHelper.class.getSimpleName();

  /**
   * Lazily created key under which the instance is stored in each context's property bag; it is
   * also the lock for lookup. It is volatile so that threads see the key created by the
   * double-checked block in getInstance.
   */
  private static volatile Object sScopeKey;
  /**
   * Fallback instance, used only when the context scope gives no property bag.
   */
  private static NewsFeedStoryMenuHelper sInstance;

  /**
   * Negative-feedback action types this helper supports; isActionTypeSupported checks membership
   * only.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> hideActionTypes =
      ImmutableSet.of(GraphQLNegativeFeedbackActionType.UNTAG,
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
   * Unfollow-style types. When the curation settings experiment enables the unfollow nux,
   * selecting one of these dismisses the feed settings interstitial.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> unsubscribeActionTypes =
      ImmutableSet.of(GraphQLNegativeFeedbackActionType.UNSUBSCRIBE,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_RESHARER,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_DIRECTED_TARGET,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_ATTACHED_STORY_ACTOR);

  /**
   * Resolves every dependency from the injector in the constructor's parameter order. It is called
   * only from getInstance, when no instance exists yet for the current scope.
   */
  private static NewsFeedStoryMenuHelper createInstance(InjectorLike injector) {
    return new NewsFeedStoryMenuHelper(
        PagesManagerFeedIntentBuilder.getProvider(injector),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsfeedSpamReportingEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsFeedPrivacyEditingEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsFeedPostEditingEnabled.class),
        GraphPostService.getProvider(injector),
        BugReporter.getProvider(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        FeedEventBus.getInstance(injector),
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector),
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injector),
        TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injector),
        DefaultSecureContextHelper.getProvider(injector),
        Toaster.getProvider(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        VideoPlayerManager.getInstance(injector),
        (ObjectMapper) FbObjectMapper.getInstance(injector),
        SaveButtonUtils.getInstance(injector),
        SaveAnalyticsLogger.getInstance(injector),
        EditPrivacyIntentBuilder.getProvider(injector),
        injector.getInstance(QuickExperimentController.class),
        FeedCurationSettingsExperiment.getInstance(injector),
        FeedChevronCleanupExperiment.getInstance(injector),
        InterstitialManager.getInstance(injector),
        Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider.createProvider(injector),
        ReviewStoryRedesignQE.getInstance(injector),
        StoryReviewComposerLauncherAndHandler.getProvider(injector),
        PlacesFeatures.getProvider(injector),
        FeedStoryUtil.getInstance(injector),
        StoryIdNotifySubscriptionQuickExperiment.getInstance(injector),
        NewsFeedHideFlowExperiment.getInstance(injector),
        CurationFlowManager.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Returns the instance for the current context. It is stored in the context's property bag when
   * one exists, otherwise in a static field shared by all such callers.
   */
  public static NewsFeedStoryMenuHelper getInstance(InjectorLike injector) {
    // Double-checked creation of the scope key; the inner check stops two threads from each
    // creating a different key.
    if (sScopeKey == null) {
      synchronized (NewsFeedStoryMenuHelper.class) {
        if (sScopeKey == null) {
          sScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();

    // The scope is entered for the whole lookup and creation; the finally block exits it even if
    // creation throws.
    final byte scopeSetType = scopeSet.enterScope((byte) 8);
    try {
      Context appContext = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // Without a context on the injector's thread stack there is nowhere to scope the instance,
      // so provisioning fails.
      if (appContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope =
          injector.getInstance(
              ContextScope.class);
      PropertyBag propertyBag = contextScope.getPropertyBag(appContext);
      // Lookup and creation both run under the key's lock, so each property bag, or the static
      // fallback, receives at most one instance.
      synchronized (sScopeKey) {
        NewsFeedStoryMenuHelper  instance =
            propertyBag != null ?
                (NewsFeedStoryMenuHelper) propertyBag.getProperty(sScopeKey) : sInstance;
        if(instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(sScopeKey, instance);
          } else {
            sInstance = instance;
          }
        }
        return instance;
      }
    } finally {
      scopeSet.exitScope(scopeSetType);
    }
  }

  private final VideoPlayerManager videoPlayerManager;
  private final Provider<BugReporter> bugReporterProvider;
  final QuickExperimentController quickExperimentController;
  private FeedCurationSettingsExperiment feedCurationSettingsExperiment;
  FeedChevronCleanupExperiment feedChevronCleanupExperiment;
  private final InterstitialManager interstitialManager;
  private final Provider<PlacesFeatures> placesFeaturesProvider;
  private final NewsFeedHideFlowExperiment newsFeedHideFlowExperiment;
  private final CurationFlowManager curationFlowManager;
  final FbErrorReporter errorReporter;

  final FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder;

  @Inject
  public NewsFeedStoryMenuHelper(
      Provider<IFeedIntentBuilder> feedIntentBuilderProvider,
      @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> isNativeNewsspamReportingEnabledProvider,
      @IsNativeNewsFeedPrivacyEditingEnabled Provider<Boolean> isNativeNewsfeedPrivacyEditingEnabledProvider,
      @IsNativeNewsFeedPostEditingEnabled Provider<Boolean> isNativeNewsfeedPostEditingEnabledProvider,
      Provider<GraphPostService> graphPostServiceProvider,
      Provider<BugReporter> bugReporterProvider,
      AndroidThreadUtil androidThreadUtil,
      FeedEventBus eventBus,
      AnalyticsLogger honeyClientLogger,
      NewsFeedAnalyticsEventBuilder eventsBuilder,
      FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder,
      @IsMeUserAnEmployee Provider<TriState> isMeUserAnEmployeeProvider,
      Provider<SecureContextHelper> secureContextHelperProvider,
      Provider<Toaster> toasterProvider,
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
      @IsNotifyMeSubscriptionEnabled Provider<Boolean> isNotifyMeSubscriptionEnabledProvider,
      ReviewStoryRedesignQE reviewStoryRedesignQE,
      Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherAndHandlerProvider,
      Provider<PlacesFeatures> placesFeaturesProvider,
      FeedStoryUtil feedStoryUtil,
      StoryIdNotifySubscriptionQuickExperiment isNotifySubscriptionQuickExperiment,
      NewsFeedHideFlowExperiment newsFeedHideFlowExperiment,
      CurationFlowManager curationFlowManager,
      FbErrorReporter errorReporter) {
    // Most dependencies go to the base class. Fields used by the callbacks, such as feedEventBus,
    // analyticsLogger, toasterProvider and graphPostServiceProvider, are inherited rather than
    // declared here.
    super(
        secureContextHelperProvider,
        feedIntentBuilderProvider,
        objectMapper,
        saveButtonUtils,
        saveAnalyticsLogger,
        graphPostServiceProvider,
        androidThreadUtil,
        eventBus,
        isNativeNewsspamReportingEnabledProvider,
        isNativeNewsfeedPrivacyEditingEnabledProvider,
        isNativeNewsfeedPostEditingEnabledProvider,
        honeyClientLogger,
        eventsBuilder,
        isMeUserAnEmployeeProvider,
        toasterProvider,
        clock,
        editPrivacyIntentBuilderProvider,
        isNotifyMeSubscriptionEnabledProvider,
        quickExperimentController,
        reviewStoryRedesignQE,
        storyReviewComposerLauncherAndHandlerProvider,
        feedStoryUtil,
        null,
        isNotifySubscriptionQuickExperiment);

    this.friendsNearbyEventBuilder = friendsNearbyEventBuilder;
    this.videoPlayerManager = videoPlayerManager;
    this.bugReporterProvider = bugReporterProvider;
    this.quickExperimentController = quickExperimentController;
    this.feedCurationSettingsExperiment = feedCurationSettingsExperiment;
    this.feedChevronCleanupExperiment = feedChevronCleanupExperiment;
    this.interstitialManager = interstitialManager;
    this.placesFeaturesProvider = placesFeaturesProvider;
    this.newsFeedHideFlowExperiment = newsFeedHideFlowExperiment;
    this.curationFlowManager = curationFlowManager;
    // Sets an inherited flag marking this helper as the native news feed one.
    isNativeNewsFeed = true;
    this.errorReporter = errorReporter;
  }

  @Override
  @Nonnull
  protected CurationSurface getCurationSurface() {
    return CurationSurface.NATIVE_STORY;
  }

  @Override
  protected AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_NATIVE_NEWSFEED;
  }

  @Override
  public boolean isActionTypeSupported(NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackActionType type) {
    // The unit is ignored; for example, HIDE is supported and any type outside the set is not.
    return hideActionTypes.contains(type);
  }

  @Override
  protected void showMenu(View view, FeedUnit feedUnit, View parentView) {
    // The active video player is stopped after the menu is shown, and only when a player manager
    // was injected.
    super.showMenu(view, feedUnit, parentView);
    if (videoPlayerManager != null) {
      videoPlayerManager.stopActivePlayer(VideoAnalytics.EventTriggerType.BY_DIALOG);
    }
  }

  @Override
  protected FeedMenuHelper$IFeedUnitMenuOptions getMenuOptions(FeedUnit feedUnit) {
    // Checks run in order and the first match wins, so a unit matching several types gets the
    // earliest one. Any other HideableUnit gets the default options, and anything else gets null.
    if (feedUnit instanceof GraphQLStory) {
      return new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions(this);
    } else if (feedUnit instanceof GraphQLCreativePagesYouMayLikeFeedUnit) {
      return new NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(this);
    } else if (feedUnit instanceof GraphQLPYMLWithLargeImageFeedUnit) {
      return new NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions(this);
    } else if (feedUnit instanceof PagesYouMayLikeFeedUnit) {
      return new NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions(this);
    } else if (feedUnit instanceof GraphQLSurveyFeedUnit) {
      return new NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions(this);
    } else if (feedUnit instanceof GraphQLResearchPollFeedUnit) {
      return new NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions(this);
    } else if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
      return new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(this);
    } else if (feedUnit instanceof GraphQLFriendsLocationsFeedUnit) {
      return new NewsFeedStoryMenuHelper$FriendsLocationsFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof HideableUnit) {
      return new NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions(this);
    } else {
      return null;
    }
  }

  @Override
  protected Provider<BugReporter> getBugReporterProvider() {
    return bugReporterProvider;
  }

  /**
   * Sends the hide request for a unit. The callback logs the analytics event on success, or
   * restores the unit with an error toast on a service error.
   */
  protected void hideUnit(final HideableUnit feedUnit, final View parentView,
      final HoneyClientEvent honeyClientEvent) {

    // Units that cannot be hidden on the server only get the analytics event logged.
    if (feedUnit.getHideableToken() == null ||
        (feedUnit instanceof FollowUpFeedUnit) && ((FollowUpFeedUnit) feedUnit).isClientGenerated()) {
      // In this case the event is logged at once, with no server call and no callback.
      analyticsLogger.reportEvent((HoneyAnalyticsEvent) honeyClientEvent);
      return;
    }

    ListenableFuture future =
        graphPostServiceProvider.get().hideFeedUnit(feedUnit);

    // The callback runs on the UI thread, so it can show a toast and read the view's measured
    // height there.
    androidThreadUtil.addUiThreadCallback(future,
        new NewsFeedStoryMenuHelper$1(this, honeyClientEvent, feedUnit, parentView));
  }

  /**
   * Shows a confirmation dialog. Only the positive button gets a listener, which holds this helper
   * and the story; the cancel button gets none.
   */
  protected void confirmDeleteStory(final GraphQLStory story, Context context) {
    new AlertDialog.Builder(context)
      .setMessage(context.getResources().getString(R.string.feed_confirm_delete))
      .setPositiveButton(R.string.feed_delete, new NewsFeedStoryMenuHelper$2(this, story))
      .setNegativeButton(R.string.feed_story_cancel, null)
      .show();
  }

  /**
   * Removes the story from the feed before the server answers: the delete and renderer events are
   * posted first, and only a service error makes the story visible again.
   */
  protected void deleteStory(final GraphQLStory story) {
    feedEventBus.post(new HideEvents$StoryDeleteEvent(story));
    feedEventBus.post(new HideEvents.ChangeRendererEvent());

    ListenableFuture future = graphPostServiceProvider.get().deleteStory(story);
    // On success nothing more happens; on a service error the callback shows a toast and restores
    // the story at its visible height.
    androidThreadUtil.addUiThreadCallback(future, new NewsFeedStoryMenuHelper$3(this, story));
  }

  @Override
  protected void onNegativeFeedbackActionSelected(GraphQLNegativeFeedbackActionsEdge nfEdge) {
    FeedCurationSettingsExperiment.Config config =
        quickExperimentController.getConfig(feedCurationSettingsExperiment);
    // The config is read and exposure is logged for every selected action, before the action type
    // is checked.
    quickExperimentController.logExposure(feedCurationSettingsExperiment);
    if (config.unfollowNuxEnabled) {
      // Only unfollow-style actions, such as UNSUBSCRIBE_RESHARER, reach the interstitial; HIDE
      // and other types do nothing here.
      if (unsubscribeActionTypes.contains(nfEdge.getNode().getNegativeFeedbackActionType())) {
        InterstitialTrigger trigger =
            new InterstitialTrigger(InterstitialTrigger.Action.UNFOLLOW_IN_NFX);
        InterstitialController controller = interstitialManager.getControllerForTrigger(trigger);
        // The controller is told it was dismissed only when it is the feed settings interstitial.
        if (controller != null && controller instanceof FeedSettingsInterstitialController) {
          ((FeedSettingsInterstitialController) controller).onInterstitialDismissed();
        }
      }
    }
  }

  @Override
  public NegativeFeedbackExperienceLocation getNegativeFeedbackExperienceLocation() {
    return NegativeFeedbackExperienceLocation.NEWSFEED;
  }

  @Override
  protected void addNegativeFeedbackActions(PopoverMenu menu, NegativeFeedbackActionsUnit feedUnit,
      View parentView) {
    // Unfolded menus keep the base class's ordering; folded menus are reordered so that Untag
    // comes first.
    if (!shouldUseChevronMenu(feedUnit)) {
      super.addNegativeFeedbackActions(menu, feedUnit, parentView);
    } else {
      GraphQLNegativeFeedbackActionsConnection actionsConnection =
          feedUnit.getNegativeFeedbackActions();
      // A unit with no actions connection, or with no edges, adds nothing.
      if (actionsConnection != null && actionsConnection.getEdges() != null) {
        ImmutableList<GraphQLNegativeFeedbackActionsEdge> negativeFeedbackActions =
            actionsConnection.getEdges();

        // We need to put the Untag first so that if it is available, it will be the first item
        // in the list.
        for (GraphQLNegativeFeedbackActionsEdge action : negativeFeedbackActions) {
          if (action.getNode().getNegativeFeedbackActionType() == GraphQLNegativeFeedbackActionType.UNTAG) {
            addNegativeFeedbackAction(menu, feedUnit, action, parentView);
          }
        }

        // The second pass adds every other action in server order, so each action is added exactly
        // once.
        for (GraphQLNegativeFeedbackActionsEdge action : negativeFeedbackActions) {
          if (action.getNode().getNegativeFeedbackActionType() != GraphQLNegativeFeedbackActionType.UNTAG) {
            addNegativeFeedbackAction(menu, feedUnit, action, parentView);
          }
        }
      }
    }
  }

  /**
   * Folding applies only to stories. It needs the experiment's fold flag and a story that is
   * neither excluded from nor disabled for folding. The config is read here without logging
   * exposure.
   */
  final boolean shouldUseChevronMenu(FeedUnit feedUnit) {
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) feedUnit;
      FeedChevronCleanupExperiment.Config experimentConfig =
          quickExperimentController.getConfig(feedChevronCleanupExperiment);

      return experimentConfig.listFoldEnabled &&
          !feedStoryUtil.isMenuFoldingExcluded(story) &&
          !feedStoryUtil.isMenuFoldingDisabled(story);
    } else {
      return false;
    }
  }

  /**
   * A sponsored ad is a Sponsorable unit whose impression exists, is valid and has ad preferences;
   * every other unit, including non-sponsorable ones, is not.
   */
  protected boolean isSponsoredAd(FeedUnit feedUnit) {
    if (feedUnit instanceof Sponsorable) {
      Sponsorable sponsorable = (Sponsorable) feedUnit;
      SponsoredImpression si = sponsorable.getSponsoredImpression();
      if (si != null && si.isValid() && si.hasAdPreferences()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The cast assumes canEditPost is true only for GraphQLStory units. Add place is offered only
   * when the story has edit data (its edit history), a cache id and no explicit place yet.
   */
  final boolean canAddPlaceToStory(FeedUnit feedUnit) {
    if (canEditPost(feedUnit) &&
        placesFeaturesProvider.get().isFeedPlaceEditingEnabled()) {
      GraphQLStory story = ((GraphQLStory) feedUnit);
      // Only stories without an explicit place qualify, while removal needs one, so add and remove
      // are never both offered.
      return story.getEditHistory() != null && story.getCacheId() != null && story.getPlace() == null;
    }
    return false;
  }

  /**
   * Removal needs edit history, an explicit place, and at least one place source: a named implicit
   * place, or a non-empty photo or video place list. Example: a story with a place but no implicit
   * place and empty photo and video lists gives false.
   */
  final boolean canRemovePlaceFromStory(FeedUnit feedUnit) {
    if (canEditPost(feedUnit) &&
        placesFeaturesProvider.get().isFeedPlaceEditingEnabled()) {
      GraphQLStory story = ((GraphQLStory) feedUnit);
      if (story.getEditHistory() != null) {
        boolean isStoryOrPhotoOrVideoPlaceSet = story.getImplicitPlace() != null &&
            !StringUtil.isEmpty(story.getImplicitPlace().getName());
        boolean photosHaveSetPlace = story.getPhotoPlaces() != null &&
            story.getPhotoPlaces().size() > 0;
        boolean videosHaveSetPlace = story.getVideoPlaces() != null &&
            story.getVideoPlaces().size() > 0;
        return (isStoryOrPhotoOrVideoPlaceSet || photosHaveSetPlace || videosHaveSetPlace) &&
            story.getPlace() != null;
      }
    }
    return false;
  }

  /**
   * Starts the curation flow after a successful negative-feedback action, but only when the
   * hide-flow experiment is on and the unit has a negative-feedback token.
   */
  private void runHideFlow(
      final NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction negativeFeedbackAction) {
    // isHideFlowEnabled runs first, so exposure is logged even for units without a token.
    if (isHideFlowEnabled() && feedUnit.getNegativeFeedbackToken() != null) {
      curationFlowManager.applyCurationAction(
          feedUnit,
          negativeFeedbackAction.getNegativeFeedbackActionType(),
          new NewsFeedStoryMenuHelper$4(this, feedUnit));
    }
  }

  private boolean isHideFlowEnabled() {
    NewsFeedHideFlowExperiment.Config config = quickExperimentController
        .getConfig(newsFeedHideFlowExperiment);
    quickExperimentController.logExposure(newsFeedHideFlowExperiment);
    return config.isEnabled();
  }

  @Override
  protected void onNegativeFeedbackActionSucceeded(
      NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction negativeFeedbackAction,
      OperationResult result) {
    // Every successful negative-feedback action tries the hide flow; the operation result is not
    // read.
    runHideFlow(feedUnit, negativeFeedbackAction);
  }

  /**
   * Adds the ad preferences item and the ad usefulness item to a sponsored unit's menu. The
   * preconditions throw if the unit is null or is not a sponsored ad.
   */
  protected void addAdMenuItems(PopoverMenu menu, final FeedUnit feedUnit, final View parentView) {
    Preconditions.checkNotNull(feedUnit);
    Preconditions.checkState(isSponsoredAd(feedUnit));
    Resources res = parentView.getResources();

    // Ad preferences item
    String title = res.getString(R.string.ad_prefs_about_link_title);
    // The item is added only when its label text is non-empty; the feedback item below follows the
    // same rule.
    if (!Strings.isNullOrEmpty(title)) {
      final String actionType = FeedStoryMenuActionType.WHY_AM_I_SEEING_THIS.name();
      MenuItem item = menu.addItem(title);
      logMenuItem(feedUnit, menu, item, actionType, false);

      item.setOnMenuItemClickListener(
          new NewsFeedStoryMenuHelper$5(this, feedUnit, menu, actionType, parentView));

      // The AdChoices icon is set only when the impression asks for it.
      if (((Sponsorable) feedUnit).getSponsoredImpression().showsAdChoicesIcon()) {
        item.setIcon(R.drawable.feed_menu_ad_choices);
      }
    }

    // Feedback items
    boolean selected = ((Sponsorable) feedUnit).getSponsoredImpression().isMarkedUseful();
    String msg;
    // The label and action type both follow whether the ad is already marked useful. Marked gives
    // the selected label with MARK_AS_USEFUL; otherwise the feedback title is used with
    // THIS_AD_IS_USEFUL.
    if (selected) {
      msg = res.getString(R.string.ad_prefs_feedback_selected);
    } else {
      msg = res.getString(R.string.ad_prefs_feedback_title);
    }

    if (!Strings.isNullOrEmpty(msg)) {
      final String actionType = selected ?
          FeedStoryMenuActionType.MARK_AS_USEFUL.name() :
          FeedStoryMenuActionType.THIS_AD_IS_USEFUL.name();
      MenuItem item = menu.addItem(msg);
      logMenuItem(feedUnit, menu, item, actionType, false);

      // The same listener class is used in both states, so a click always reports an ad-useful
      // event, whatever the label says.
      item.setOnMenuItemClickListener(
          new NewsFeedStoryMenuHelper$6(this, feedUnit, menu, actionType, parentView));
    }
  }

  protected void openAdUrl(Sponsorable feedUnit, View parentView) {
    // The unit's tracking value is formatted into the ad preferences link pattern and opened
    // through the base class's URI handler.
    String url = StringLocaleUtil.format(FBLinks.adsPreferences,
        new Object[] {feedUnit.getTracking().toString()});
    getUriHandler().handleUrl(parentView.getContext(), url);
  }

  protected void logAdClick(Sponsorable feedUnit, View parentView) {
    // Throws if the impression is missing; otherwise it reports an ad-useful event with the unit's
    // tracking and the impression's feedback token.
    SponsoredImpression si = feedUnit.getSponsoredImpression();
    Preconditions.checkNotNull(si);
    HoneyClientEvent evt = newsFeedAnalyticsEventBuilder.createAdUsefulEvent(feedUnit.getTracking(),
        si.getFeedbackToken());
    analyticsLogger.reportEvent(evt);
  }

  @Override
  protected boolean isNewsFeedStoryMenu() {
    return true;
  }

  @Override
  protected boolean canReport(FeedUnit feedUnit) {
    // Defers entirely to the base class's rules.
    return super.canReport(feedUnit);
  }
}
