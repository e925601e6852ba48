/*
 * Builds the popover menus shown for news feed units and carries out their actions.
 * createMenuOptions picks an options object by the unit's type, and each options object fills a
 * PopoverMenu with items whose click listeners log the click and then delete, edit, hide or open
 * links through services and the feed event bus inherited from BaseFeedStoryMenuHelper. For
 * stories under the chevron cleanup experiment, items beyond a configured count move into a 'more'
 * sub menu. Experiment configs read through the QuickExperimentController switch several paths,
 * and most of those reads also log an exposure. getInstance keeps one helper per Android context
 * scope.
 */
package com.facebook.feed.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CurationSurface;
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
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuItem;
import com.facebook.fbui.popover.PopoverSubMenu;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsNotifyMeSubscriptionEnabled;
import com.facebook.feed.feature.ChevronConfirmationQuickExperiment;
import com.facebook.feed.module.Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider;
import com.facebook.feed.rows.abtest.NewsFeedHideFlowExperiment;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.FeedStoryMenuActionType;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.ui.curationflow.CurationFlowManager;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feed.util.event.HideEvents$StoryDeleteEvent;
import com.facebook.feedcuration.experiment.FeedChevronCleanupExperiment;
import com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment;
import com.facebook.feedcuration.nux.FeedSettingsInterstitialController;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.CreativePagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FollowUpFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsLocationsFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsConnection;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsEdge;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.graphql.model.PYMLWithLargeImageFeedUnit;
import com.facebook.graphql.model.PagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.graphql.model.SponsoredImpression;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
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
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoPlayerManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class NewsFeedStoryMenuHelper extends BaseFeedStoryMenuHelper {
  static final String TAG = NewsFeedStoryMenuHelper.class.getSimpleName();

  final FbErrorReporter errorReporter;

  final FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder;
  private final Provider<BugReporter> bugReporterProvider;
  private final NewsFeedHideFlowExperiment hideFlowExperiment;
  private final CurationFlowManager curationFlowManager;
  private final VideoPlayerManager videoPlayerManager;

  final QuickExperimentController quickExperimentController;
  private FeedCurationSettingsExperiment curationSettingsExperiment;
  FeedChevronCleanupExperiment chevronCleanupExperiment;
  private final ChevronConfirmationQuickExperiment chevronConfirmationExperiment;
  private final InterstitialManager interstitialManager;
  private final Provider<PlacesFeatures> placesFeaturesProvider;

  /**
   * Negative feedback types that isHiddenAction reports as hidden; any other type is not.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> negativeActionTypes =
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
   * Unsubscribe types for which handleUnfollowInterstitial may show the feed settings
   * interstitial; all of them are also in negativeActionTypes.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> unsubscribeActionTypes =
      ImmutableSet.of(
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_RESHARER,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_DIRECTED_TARGET,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_ATTACHED_STORY_ACTOR);

  /**
   * Created lazily in getInstance; it is the monitor for the scoped lookup and also the key under
   * which a helper is stored in each context's property bag.
   */
  private static volatile Object scopeLock;
  /**
   * Fallback helper used when a context has no property bag.
   */
  private static NewsFeedStoryMenuHelper sharedInstance;

  @Inject
  public NewsFeedStoryMenuHelper(
      Provider<IFeedIntentBuilder> feedIntentBuilderProvider,
      @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> nativeSpamReportingEnabledProvider,
      @IsNativeNewsFeedPrivacyEditingEnabled Provider<Boolean> nativeNewsFeedPrivacyEditingEnabled,
      Provider<GraphPostService> graphPostServiceProvider,
      Provider<BugReporter> bugReporterProvider,
      AndroidThreadUtil androidThreadUtil,
      FeedEventBus eventBus,
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
      FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder,
      @IsMeUserAnEmployee Provider<TriState> isMeUserAnEmployee,
      Provider<SecureContextHelper> secureContextHelper,
      Provider<Toaster> toaster,
      Clock clock,
      VideoPlayerManager videoPlayerManager,
      ObjectMapper objectMapper,
      SaveButtonUtils saveButtonUtils,
      SaveAnalyticsLogger saveAnalyticsLogger,
      Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilder,
      QuickExperimentController quickExperimentController,
      FeedCurationSettingsExperiment curationSettingsExperiment,
      FeedChevronCleanupExperiment chevronCleanupExperiment,
      InterstitialManager interstitialManager,
      @IsNotifyMeSubscriptionEnabled Provider<Boolean> isNotifyMeSubscriptionEnabled,
      Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherProvider,
      Provider<PlacesFeatures> placesFeaturesProvider,
      FeedStoryUtil feedStoryUtil,
      StoryIdNotifySubscriptionQuickExperiment storyIdNotifyExperiment,
      NewsFeedHideFlowExperiment hideFlowExperiment,
      CurationFlowManager curationFlowManager,
      FbErrorReporter errorReporter,
      ChevronConfirmationQuickExperiment chevronConfirmationExperiment,
      StoryMenuIconUtil storyMenuIconUtil) {
    // Shared dependencies go to the base class; the fields assigned below are the ones this
    // subclass keeps for itself.
    super(
        secureContextHelper,
        feedIntentBuilderProvider,
        objectMapper,
        saveButtonUtils,
        saveAnalyticsLogger,
        graphPostServiceProvider,
        androidThreadUtil,
        eventBus,
        nativeSpamReportingEnabledProvider,
        nativeNewsFeedPrivacyEditingEnabled,
        analyticsLogger,
        analyticsEventBuilder,
        isMeUserAnEmployee,
        toaster,
        clock,
        editPrivacyIntentBuilder,
        isNotifyMeSubscriptionEnabled,
        quickExperimentController,
        storyReviewComposerLauncherProvider,
        feedStoryUtil,
        storyIdNotifyExperiment,
        storyMenuIconUtil);
    this.friendsNearbyEventBuilder = friendsNearbyEventBuilder;
    this.videoPlayerManager = videoPlayerManager;
    this.bugReporterProvider = bugReporterProvider;
    this.quickExperimentController = quickExperimentController;
    this.curationSettingsExperiment = curationSettingsExperiment;
    this.chevronCleanupExperiment = chevronCleanupExperiment;
    this.interstitialManager = interstitialManager;
    this.placesFeaturesProvider = placesFeaturesProvider;
    this.hideFlowExperiment = hideFlowExperiment;
    this.curationFlowManager = curationFlowManager;
    // Inherited flag, switched on for every helper built by this constructor.
    this.nativeMenuEnabled = true;
    this.errorReporter = errorReporter;
    this.chevronConfirmationExperiment = chevronConfirmationExperiment;
  }

  protected @Nonnull CurationSurface getCurationSurface() {
    return CurationSurface.NATIVE_STORY;
  }

  protected AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_NATIVE_NEWSFEED;
  }

  public boolean isHiddenAction(
      NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackActionType actionType) {

    // Only the action type matters; feedUnit is not consulted, so one type gives the same answer
    // for any unit.
    return negativeActionTypes.contains(actionType);
  }

  /**
   * Pauses videos when the menu is shown.
   */
  @Override
  protected final void onVideoMenuShown(final View video, final FeedUnit feedUnit, View buttonView) {
    super.onVideoMenuShown(video, feedUnit, buttonView);
    // Videos are paused after the base class handling, with BY_DIALOG passed as the trigger type.
    if (videoPlayerManager != null) {
      videoPlayerManager.pauseVideos(VideoAnalytics.EventTriggerType.BY_DIALOG);
    }
  }

  /**
   * The instanceof order decides the options class when a unit matches more than one type;
   * HideableUnit comes last as the catch-all for hideable units, and a unit matching none of them
   * gets null.
   */
  protected FeedMenuHelper.IFeedUnitMenuOptions createMenuOptions(FeedUnit feedUnit) {
    if (feedUnit instanceof GraphQLStory) {
      return new NewsFeedStoryMenuOptions();
    } else if (feedUnit instanceof CreativePagesYouMayLikeFeedUnit) {
      return new CreativePagesYouMayLikeFeedUnitMenuOptions();
    } else if (feedUnit instanceof PYMLWithLargeImageFeedUnit) {
      return new PYMLWithLargeImageFeedUnitMenuOptions();
    } else if (feedUnit instanceof PagesYouMayLikeFeedUnit) {
      return new NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLSurveyFeedUnit) {
      return new NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLResearchPollFeedUnit) {
      return new NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
      return new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(this, (byte) 0);
    } else if (feedUnit instanceof GraphQLFriendsLocationsFeedUnit) {
      return new FriendsLocationsFeedUnitMenuOptions();
    } else if (feedUnit instanceof HideableUnit) {
      return new NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions(this, (byte) 0);
    }
    return null;
  }

  /**
   * Options for friends locations units: a single learn-more item, added without calling the base
   * class.
   */
  class FriendsLocationsFeedUnitMenuOptions extends BaseFeedStoryMenuOptions {

    private FriendsLocationsFeedUnitMenuOptions() {
      super();
    }

    @Override
    public final void addMenuItems(PopoverMenu menuItems, FeedUnit feedUnit, final View feedUnitView) {
      MenuItem learnMore =
          menuItems.addItem(R.string.generic_learn_more);
      learnMore.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
          openLearnMore(feedUnitView);
          return true;
        }
      });
    }

    /**
     * Builds an in-app link from the FBLinks scheme, authority faceweb, path f and an href query
     * naming the location sharing learn-more page, then starts it through the secure context
     * helper with the view's context.
     */
    private void openLearnMore(View view) {
      Uri uri = new Uri.Builder()
          .scheme(FBLinks.SCHEME)
          .authority("faceweb")
          .path("f")
          .appendQueryParameter("href", "/tour/locationsharing/learnmore")
          .build();
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      getSecureContextHelper().startActivity(intent, view.getContext());
    }
  }

  /**
   * Abstract class for Hideable Feedunit Menus whereby the end user can hide a unit from the
   * newsfeed
   */
  abstract class HideableFeedUnitMenuOptions<T extends HideableUnit>
    extends BaseFeedStoryMenuOptions {

    private HideableFeedUnitMenuOptions() {
      super();
    }

    /**
     * A menu is refused only when the base check refuses and the unit is either a friends nearby
     * unit or a negative feedback unit whose story menu is not hidden and that has no sponsored
     * impression. For example, a base refusal for an unsponsored negative feedback unit with a
     * visible story menu gives false, while the same unit with a valid sponsored impression gives
     * true.
     */
    @Override
    public final boolean isMenuAllowed(FeedUnit feedUnit, IFeedUnitView feedUnitView) {
      boolean isAllowed = true;
      if (!super.isMenuAllowed(feedUnit, feedUnitView)) {
        if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
            isAllowed = false;
        } else if (feedUnit instanceof NegativeFeedbackActionsUnit &&
            !isStoryMenuHidden(feedUnit) && !hasSponsoredImpression(feedUnit)) {
            isAllowed = false;
        }
      }
      return isAllowed;
    }

    @Override
    public void addMenuItems(PopoverMenu menuItems, final FeedUnit feedUnit, final View feedUnitView) {
      // Base items come first. Negative feedback units then get their feedback actions, and a
      // story set also gets the items of the story currently shown; friends nearby units return
      // with nothing more, not even ad items; any other unit gets one hide item.
      super.addMenuItems(menuItems, feedUnit, feedUnitView);
      if (feedUnit instanceof NegativeFeedbackActionsUnit) {
        addNegativeFeedbackItems(menuItems, (NegativeFeedbackActionsUnit) feedUnit, feedUnitView);
        if (feedUnit instanceof GraphQLStorySet) {
          GraphQLStory story = ((GraphQLStorySet) feedUnit).getCurrentlyVisibleStory();
          if (hasStoryMenuItems(story)) {
            addStoryMenuItems(menuItems, story);
          }
        }
      } else if (feedUnit instanceof GraphQLFriendsNearbyFeedUnit) {
        return;
      } else {
        MenuItem hideStory = menuItems.addItem(R.string.feed_hide_story);
        hideStory.setOnMenuItemClickListener(new PopoverMenuItem.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            // The unchecked cast to T relies on createMenuOptions pairing each options class with
            // its matching unit type.
            hideUnit((T) feedUnit, feedUnitView);
            return true;
          }
        });
      }
      if (hasSponsoredImpression(feedUnit)) {
        addAdMenuItems(menuItems, feedUnit, feedUnitView);
      }
    }

    /**
     * Subclasses build the analytics event that hideUnitAndLog logs.
     */
    protected abstract HoneyClientEvent createEvent(T feedUnit);

    protected final void hideUnit(
        final T hideableUnit,
        final View feedUnitView) {
      // The event is built at click time, before the hide request is sent.
      hideUnitAndLog(hideableUnit, feedUnitView, createEvent(hideableUnit));
    }
  }

  class CreativePagesYouMayLikeFeedUnitMenuOptions
      extends HideableFeedUnitMenuOptions<CreativePagesYouMayLikeFeedUnit> {
    private CreativePagesYouMayLikeFeedUnitMenuOptions() {
      super();
    }

    @Override
    protected final HoneyClientEvent createEvent(CreativePagesYouMayLikeFeedUnit feedUnit) {
      return createPagesEvent(feedUnit);
    }

    private HoneyClientEvent createPagesEvent(CreativePagesYouMayLikeFeedUnit pagesYouMayLikeFeedUnit) {
      // The event is built from the unit's tracking codes.
      return NewsFeedAnalyticsEventBuilder.createCreativePymlEvent(
          pagesYouMayLikeFeedUnit.getTrackingCodes());
    }
  }

  class PYMLWithLargeImageFeedUnitMenuOptions
      extends HideableFeedUnitMenuOptions<PYMLWithLargeImageFeedUnit> {
    private PYMLWithLargeImageFeedUnitMenuOptions() {
      super();
    }

    @Override
    protected final HoneyClientEvent createEvent(PYMLWithLargeImageFeedUnit feedUnit) {
      return createPymlEvent(feedUnit);
    }

    private HoneyClientEvent createPymlEvent(PYMLWithLargeImageFeedUnit pymlFeedUnit) {
      // The event is built from the unit's tracking codes.
      return NewsFeedAnalyticsEventBuilder.createPymlWithLargeImageEvent(
          pymlFeedUnit.getTrackingCodes());
    }
  }

  protected final Provider<BugReporter> getBugReporterProvider() {
    return bugReporterProvider;
  }

  /**
   * Sends a hide request for the unit. The event is logged only after a successful result; on a
   * service error the user sees a toast, the unit is marked visible again at the view's measured
   * height, and a renderer change is posted after that.
   */
  protected final void hideUnitAndLog(final HideableUnit hideableUnit,
      final View feedUnitView,
      final HoneyClientEvent event) {
    if (hideableUnit.getHideableToken() == null ||
        (hideableUnit instanceof FollowUpFeedUnit &&
         ((FollowUpFeedUnit)hideableUnit).isDismissed())) {
      // Units without a hide token, and dismissed follow-up units, are only logged.
      analyticsLogger.logEvent(event);
      return;
    }

    ListenableFuture<OperationResult> future = graphPostServiceProvider.get().hideUnit(hideableUnit);
    androidThreadUtil.addCallback(future, new OperationResultFutureCallback() {
      @Override
      public final void onSuccessfulResult(OperationResult result) {
        hideStoryLocally();
      }

      private void hideStoryLocally() {
        analyticsLogger.logEvent(event);
      }

      @Override
      protected final void onServiceException(ServiceException e) {
        toasterProvider.get().show(new ToastBuilder(R.string.feed_hide_story_error));
        // The view's measured height is read when the failure callback runs, not when the hide
        // began.
        feedEventBus.post(new HideEvents.StoryVisibilityEvent(
            hideableUnit.getCacheId(),
            null,
            null,
            HideableUnit$StoryVisibility.VISIBLE,
            feedUnitView.getMeasuredHeight()));
        feedEventBus.post(new HideEvents.ChangeRendererEvent());
      }
    });
  }

  /**
   * Display confirmation dialog before deleting a story
   */
  protected final void confirmDeleteStory(final GraphQLStory feedStory, Context context) {
    // Only the positive button deletes; the cancel button has no listener.
    new AlertDialog.Builder(context)
        .setMessage(context.getResources().getString(R.string.feed_confirm_delete))
        .setPositiveButton(R.string.feed_delete, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            deleteStory(feedStory);
          }
        })
        .setNegativeButton(R.string.feed_story_cancel, null)
        .show();
  }

  /**
   * Delete a story from the newsfeed.
   * The story is removed from the ui before the request completes.
   */
  protected final void deleteStory(final GraphQLStory feedStory) {
    // Order is delete event, then renderer change, then the server request. Success does nothing
    // further, and a service error posts only one more renderer change.
    feedEventBus.post(new HideEvents$StoryDeleteEvent(
        feedStory.getCacheId(), feedStory.getLegacyApiStoryId()));
    feedEventBus.post(new HideEvents.ChangeRendererEvent());
    ListenableFuture<OperationResult> future = graphPostServiceProvider.get().deleteStory(feedStory);
    androidThreadUtil.addCallback(future, new OperationResultFutureCallback() {
      @Override
      public final void onSuccessfulResult(OperationResult result) {}

      @Override
      protected final void onServiceException(ServiceException e) {
        feedEventBus.post(new HideEvents.ChangeRendererEvent());
      }
    });
  }

  protected final void handleUnfollowInterstitial(GraphQLNegativeFeedbackActionsEdge edge) {
    // Exposure is logged on every call, even when no interstitial appears. The interstitial is
    // shown only when the config enables it, the edge's action type is an unsubscribe type, and
    // the manager returns a controller for the unfollow trigger.
    FeedCurationSettingsExperiment.Config config =
        (FeedCurationSettingsExperiment.Config) quickExperimentController.getConfig(
            curationSettingsExperiment);
    quickExperimentController.logExposure(curationSettingsExperiment);
    boolean showSettingsInterstitial = config.showSettingsInterstitial;
    if (showSettingsInterstitial
        && unsubscribeActionTypes.contains(edge.getNode().getNegativeFeedbackActionType())) {
      InterstitialTrigger interstitialTrigger =
          new InterstitialTrigger(InterstitialTrigger.Action.UNFOLLOW_IN_NFX);
      FeedSettingsInterstitialController controller =
          (FeedSettingsInterstitialController) interstitialManager.getController(
              interstitialTrigger, FeedSettingsInterstitialController.class);
      if (controller != null) {
          controller.show();
      }
    }
  }

  public NegativeFeedbackExperienceLocation getNegativeFeedbackLocation() {
    return NegativeFeedbackExperienceLocation.NEWSFEED;
  }

  /**
  * @param menuItems The menu where negative feedback items will be added.
  * @param unit The object passed in from the story.
  * @param negativeFeedbackView The view that contains the negative feedback data.
  */
  @Override
  protected final void addNegativeFeedbackItems(PopoverMenu menuItems,
      NegativeFeedbackActionsUnit unit, View negativeFeedbackView) {
    // Without the chevron menu the base class adds the items. With it, a missing connection or
    // edge list adds nothing, and the edges are read in two passes.
    if (!shouldUseChevronMenu(unit)) {
      super.addNegativeFeedbackItems(menuItems, unit, negativeFeedbackView);
    } else {
      GraphQLNegativeFeedbackActionsConnection connection = unit.getNegativeFeedbackActions();
      if (connection == null || connection.getEdges() == null) {
        return;
      }
      ImmutableList<GraphQLNegativeFeedbackActionsEdge> actionsEdges = connection.getEdges();
      // Untag actions come first.
      for (GraphQLNegativeFeedbackActionsEdge edge : actionsEdges) {
        if (edge.getNode().getNegativeFeedbackActionType()
            == GraphQLNegativeFeedbackActionType.UNTAG) {
          addNegativeFeedbackItem(menuItems, unit, edge, negativeFeedbackView);
        }
      }
      // This second pass adds the remaining edges in their original order; for edges HIDE, UNTAG,
      // UNSUBSCRIBE the menu gets UNTAG, HIDE, UNSUBSCRIBE, with each edge added exactly once.
      for (GraphQLNegativeFeedbackActionsEdge edge : actionsEdges) {
        if (edge.getNode().getNegativeFeedbackActionType()
            != GraphQLNegativeFeedbackActionType.UNTAG) {
          addNegativeFeedbackItem(menuItems, unit, edge, negativeFeedbackView);
        }
      }
    }
  }

  @VisibleForTesting
  class NewsFeedStoryMenuOptions extends BaseFeedStoryMenuOptions {
    NewsFeedStoryMenuOptions() {
      super();
    }
    @Override
    public boolean isMenuAllowed(FeedUnit feedUnit, IFeedUnitView feedUnitView) {
      // The menu is refused only when the base check and every listed condition are false; any
      // single true condition allows it.
      if (!super.isMenuAllowed(feedUnit, feedUnitView) &&
         !isStoryMenuHidden(feedUnit) &&
         !canDeleteStory(feedUnit) &&
         !canEditPrivacy(feedUnit) &&
         !canViewEditHistory(feedUnit) &&
         !shouldShowSave(feedUnit) &&
         !canShowStoryOption(feedUnit) &&
         !canEditStory(feedUnit) &&
         !hasSponsoredImpression(feedUnit) &&
         !canAddPlace(feedUnit) &&
         !canRemovePlace(feedUnit) &&
         !isUnitMenuDisabled(feedUnit) &&
         !hasStoryMenuItems(feedUnit)) {
        return false;
      }
      return true;
    }

    @Override
    protected final void addStoryMenuItems(PopoverMenu menuItems, GraphQLStory story) {
      super.addStoryMenuItems(menuItems, story);
    }

    @Override
    public final void addMenuItems(
          PopoverMenu menuItems,
          final FeedUnit feedUnit,
          View feedUnitView) {
      // Cast to story, since otherwise we shoudn't be here.
      final GraphQLStory feedStory = (GraphQLStory) feedUnit;
      final Context context = feedUnitView.getContext();
      // The cleanup config is read and its exposure logged each time a story menu is built,
      // whether or not the chevron path is taken.
      FeedChevronCleanupExperiment.Config config =
        (FeedChevronCleanupExperiment.Config) quickExperimentController.getConfig(
            chevronCleanupExperiment);
      quickExperimentController.logExposure(chevronCleanupExperiment);
      int maxMenuDisplayed = config.getMaxMenuItems();

      boolean shouldUseChevronMenu = shouldUseChevronMenu(feedUnit);
      PopoverSubMenu optionsMenu = null;
      PopoverMenuItem[] removedItems;
      if (shouldUseChevronMenu) {
        // In the chevron layout negative feedback items go in first, into the top-level menu, so
        // they are the ones most likely to stay visible there.
        if (isStoryMenuHidden(feedStory)) {
          addNegativeFeedbackItems(menuItems, feedStory, feedUnitView);
        }

        boolean showSave = shouldShowSave(feedStory);
        // The save item is added to the top level after the overflow step, so one slot is held
        // back for it: a limit of 3 becomes 2.
        maxMenuDisplayed -= (showSave ? 1 : 0);
        // Items beyond the limit are moved into the 'more' sub menu.
        if (menuItems.getCount() > maxMenuDisplayed) {
          int itemCount = menuItems.getCount() - maxMenuDisplayed;
          removedItems = new PopoverMenuItem[itemCount];
          int index = 0;
          // Taking the item at index maxMenuDisplayed each time works because every removal shifts
          // later items down. With a limit of 2 and five items, itemCount is 3 and the items at
          // positions 2, 3 and 4 move out in their original order.
          while (menuItems.getCount() > maxMenuDisplayed) {
            PopoverMenuItem item = (PopoverMenuItem) menuItems.getItem(maxMenuDisplayed);
            menuItems.removeItem(item.getItemId());
            removedItems[index++] = item;
          }
        } else {
          removedItems = new PopoverMenuItem[0];
        }

        if (showSave) {
          addSaveItem(menuItems, feedStory);
        }

        // Every item added after this point goes into this sub menu, after the items moved out
        // above.
        optionsMenu = (PopoverSubMenu) menuItems.addSubMenu(0, R.id.feed_menu_more, 0,
            R.string.feed_menu_more);
        optionsMenu.setHeaderTitle(R.string.generic_back);
        optionsMenu.setHeaderIcon(StoryMenuIconUtil.getBackIcon());
        optionsMenu.getItem().setIcon(StoryMenuIconUtil.getMoreIcon());

        for (PopoverMenuItem removedItem : removedItems) {
          optionsMenu.addItem(removedItem);
        }
      }

      // In the chevron layout the remaining items go to the sub menu; otherwise everything goes
      // into the top-level menu.
      final PopoverMenu menu = optionsMenu != null ? optionsMenu : menuItems;

      // The unit menu item comes first among the items added to the target menu.
      if (isUnitMenuDisabled(feedUnit)) {
        addUnitMenuItem(menu, feedUnit);
      }

      if (canAddStoryActionItem(feedStory)) {
        addStoryActionItem(menu, feedStory);
      }

      if (!shouldUseChevronMenu && shouldShowSave(feedStory)) {
        addSaveItem(menu, feedStory);
      }

      if (canDeleteStory(feedStory)) {
        final String actionType = FeedStoryMenuActionType.DELETE.name();
        MenuItem deleteStory = menu.addItem(R.string.feed_delete_story);
        // Each item is logged twice: with false when it is added and again with true when it is
        // clicked.
        logMenuItemEvent(feedUnit, menu, deleteStory, actionType, false);
        deleteStory.setOnMenuItemClickListener(new PopoverMenuItem.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            logMenuItemEvent(feedUnit, menu, item, actionType, true);
            confirmDeleteStory(feedStory, context);
            return true;
          }
        });
        applyMenuItemIcon(deleteStory, StoryMenuIconUtil.getDeleteIcon(), feedStory);
      }

      if (canEditStory(feedStory)) {
        final String actionType = FeedStoryMenuActionType.EDIT_POST.name();
        MenuItem item = menu.addItem(R.string.feed_edit_story);
        logMenuItemEvent(feedUnit, menu, item, actionType, false);
        item.setOnMenuItemClickListener(new PopoverMenuItem.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            logMenuItemEvent(feedUnit, menu, item, actionType, true);
            editStory(feedStory, context);
            return true;
          }
        });
        applyMenuItemIcon(item, StoryMenuIconUtil.getEditIcon(), feedStory);
      }

      if (canShowStoryOption(feedStory)) {
        addStoryOption(menu, feedStory, context);
      }

      // Add place to post option
      if (canAddPlace(feedStory)) {
        final String actionType = FeedStoryMenuActionType.ADD_LOCATION.name();
        MenuItem addPlace = menu.addItem(R.string.feed_add_place_to_story);
        logMenuItemEvent(feedUnit, menu, addPlace, actionType, false);
        addPlace.setOnMenuItemClickListener(new PopoverMenuItem.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            logMenuItemEvent(feedUnit, menu, item, actionType, true);
            addPlaceToStory(context, feedStory);
            return true;
          }
        });
        applyMenuItemIcon(addPlace, StoryMenuIconUtil.getLocationIcon(), feedStory);
      }

      if (canRemovePlace(feedStory)) {
        final String actionType = FeedStoryMenuActionType.REMOVE_LOCATION.name();
        MenuItem removePlace = menu.addItem(R.string.feed_remove_place_from_story);
        logMenuItemEvent(feedUnit, menu, removePlace, actionType, false);
        removePlace.setOnMenuItemClickListener(new PopoverMenuItem.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            logMenuItemEvent(feedUnit, menu, item, actionType, true);
            removePlaceFromStory(context, feedStory);
            return true;
          }
        });
        applyMenuItemIcon(removePlace, StoryMenuIconUtil.getLocationIcon(), feedStory);
      }

      if (canViewEditHistory(feedStory)) {
        final String actionType = FeedStoryMenuActionType.VIEW_EDIT_HISTORY.name();
        MenuItem viewHistory = menu.addItem(R.string.feed_view_history);
        logMenuItemEvent(feedUnit, menu, viewHistory, actionType, false);
        viewHistory.setOnMenuItemClickListener(new PopoverMenuItem.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            logMenuItemEvent(feedUnit, menu, item, actionType, true);
            viewEditHistory(feedUnit, context);
            return true;
          }
        });
        applyMenuItemIcon(viewHistory, StoryMenuIconUtil.getHistoryIcon(), feedStory);
      }

      if (canEditPrivacy(feedStory)) {
        final String actionType = FeedStoryMenuActionType.EDIT_PRIVACY.name();
        MenuItem editPrivacy = menu.addItem(R.string.feed_edit_privacy);
        logMenuItemEvent(feedUnit, menu, editPrivacy, actionType, false);
        editPrivacy.setOnMenuItemClickListener(
            new PopoverMenuItem.OnMenuItemClickListener() {
              @Override
              public boolean onMenuItemClick(MenuItem item) {
                logMenuItemEvent(feedUnit, menu, item, actionType, true);
                editPrivacy(feedUnit, context);
                return true;
              }
            });
        applyMenuItemIcon(editPrivacy, StoryMenuIconUtil.getEditIcon(), feedStory);
      }

      if (hasUnitOption(feedUnit)) {
        addUnitOption(menu, feedUnit, context);
      }

      // Without the chevron layout, negative feedback items come late, after the story's own
      // actions.
      if (!shouldUseChevronMenu && isStoryMenuHidden(feedStory)) {
        addNegativeFeedbackItems(menu, feedStory, feedUnitView);
      }

      if (hasSponsoredImpression(feedUnit)) {
        addAdMenuItems(menu, feedUnit, feedUnitView);
      }

      // Story menu items are added for every story, after any ad items.
      addStoryMenuItems(menu, feedStory);

      // Base class items are added last, into the same target menu.
      super.addMenuItems(menu, feedUnit, feedUnitView);

      // Drop the 'more' entry when the sub menu holds no items.
      if (menuItems != menu && menu.getCount() == 0) {
        // menuItems and menu differ only in the chevron layout, so this removal applies only
        // there.
        menuItems.removeItem(R.id.feed_menu_more);
      }
    }

    @VisibleForTesting
    @Override
    public boolean isStoryMenuHidden(FeedUnit feedUnit) {
      // Overrides the base rule: a flagged story never has its menu hidden here, and an unflagged
      // one only when canShowDeleteOption holds.
      return !isStoryFlagged(feedUnit) && canShowDeleteOption(feedUnit);
    }

    /**
     * Return true if the story is flagged
     */
    private boolean isStoryFlagged(FeedUnit feedUnit) {
      return (feedUnit instanceof GraphQLStory) &&
          FeedStoryUtil.isFlagged((GraphQLStory)feedUnit);
    }

    /**
     * Needs spam reporting enabled, the base rule to hide the menu, and a viewer who cannot
     * delete; the cast means the unit must be a GraphQLStory.
     */
    protected final boolean canShowDeleteOption(FeedUnit feedUnit) {
      return spamReportingEnabledProvider.get() &&
          super.isStoryMenuHidden(feedUnit) &&
          !((GraphQLStory) feedUnit).getCanViewerDelete();
    }
  }

  final boolean canAddPlace(FeedUnit feedUnit) {
    // Needs an editable story and place editing enabled; the story then also needs an id and a
    // cache id and must have no explicit place yet, the reverse of canRemovePlace.
    if (!canEditStory(feedUnit) || !placesFeaturesProvider.get().isPlaceEditingEnabled()) {
      return false;
    }

    GraphQLStory feedStory = (GraphQLStory) feedUnit;
    return feedStory.getId() != null &&
           feedStory.getCacheId() != null &&
           feedStory.getExplicitPlace() == null;
  }

  final boolean canRemovePlace(FeedUnit feedUnit) {
    if (!canEditStory(feedUnit) || !placesFeaturesProvider.get().isPlaceEditingEnabled()) {
      return false;
    }

    GraphQLStory feedStory = (GraphQLStory) feedUnit;
    if (feedStory.getId() == null) {
      return false;
    }

    // A place may be removed only when the story keeps some content: message text, with tags or
    // attachments. For example, a story with an explicit place but no text, no tags and no
    // attachments returns false.
    boolean hasText = feedStory.getMessage() != null
        && !StringUtil.isEmpty(feedStory.getMessage().getText());
    boolean hasWithTags = feedStory.getWith() != null && feedStory.getWith().size() > 0;
    boolean hasAttachments = feedStory.getAttachments() != null && feedStory.getAttachments().size() > 0;
    if (!hasText && !hasWithTags && !hasAttachments) {
      return false;
    }

    return feedStory.getExplicitPlace() != null;
  }

  /**
   * Returns if the feed unit should only use the chevron menu.
   */
  final boolean shouldUseChevronMenu(FeedUnit feedUnit) {
    // Units that are not stories never use the chevron menu. Unlike addMenuItems, this reads the
    // config without logging an exposure.
    if (!(feedUnit instanceof GraphQLStory)) {
      return false;
    }

    GraphQLStory feedStory = (GraphQLStory) feedUnit;
    FeedChevronCleanupExperiment.Config config =
      (FeedChevronCleanupExperiment.Config) quickExperimentController.getConfig(
          chevronCleanupExperiment);
    return config.isChevronMenuEnabled()
        && !FeedStoryUtil.isChevronMenuExcluded(feedStory)
        && !feedStoryUtil.hasChevronMenuOverride(feedStory);
  }

  /**
   * Returns if the chevron cleanup applies to the unit
   */
  protected final boolean isChevronCleanupEnabled(FeedUnit story) {
    // True only when both the cleanup flag and shouldUseChevronMenu hold; no exposure is logged.
    return ((FeedChevronCleanupExperiment.Config) quickExperimentController.getConfig(
        chevronCleanupExperiment)).isCleanupEnabled() && shouldUseChevronMenu(story);
  }

  protected static boolean hasSponsoredImpression(FeedUnit feedUnit) {
    // False for units that are not Sponsorable, that have no impression, or whose impression is
    // invalid or lacks ad preferences.
    SponsoredImpression impression = null;
    if (feedUnit instanceof Sponsorable) {
      impression = ((Sponsorable) feedUnit).getSponsoredImpression();
    }
    return (impression != null && impression.isValid() && impression.hasAdPreferences());
  }

  /**
   * Add ad preferences menu items (about/ad feedback)
   */
  protected final void addAdMenuItems(final PopoverMenu menuItems, final FeedUnit feedUnit,
      final View feedUnitView) {
    Preconditions.checkNotNull(feedUnit);
    // Callers must check hasSponsoredImpression first; otherwise this throws
    // IllegalStateException.
    Preconditions.checkState(
        hasSponsoredImpression(feedUnit));

    final Resources res = feedUnitView.getResources();
    final String adTitle = res.getString(R.string.ad_prefs_about_link_title);
    // Each ad item is skipped when its resource string is empty.
    if (!Strings.isNullOrEmpty(adTitle)) {
      final String actionType = FeedStoryMenuActionType.WHY_AM_I_SEEING_THIS.name();
      MenuItem aboutAdItem = menuItems.addItem(adTitle);
      logMenuItemEvent(feedUnit, menuItems, aboutAdItem, actionType, false);
      aboutAdItem.setOnMenuItemClickListener(
          new PopoverMenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
              logMenuItemEvent(feedUnit, menuItems, item, actionType, true);
              openAdPrefsLink(
                  (Sponsorable)feedUnit, feedUnitView);
              return true;
            }
          });
      Sponsorable sponsorable = (Sponsorable)feedUnit;
      final SponsoredImpression sponsoredImpression = sponsorable.getSponsoredImpression();
      // The ad choices icon is set only when the impression asks for it.
      if (sponsoredImpression.showsAdChoicesIcon()) {
        aboutAdItem.setIcon(R.drawable.feed_menu_ad_choices);
      }
    }

    boolean previouslySelected =
        ((Sponsorable) feedUnit).getSponsoredImpression().isFeedbackSelected();
    // The title and the logged action type follow whether feedback was already selected:
    // MARK_AS_USEFUL when it was, THIS_AD_IS_USEFUL when not. A click also reports an ad
    // impression.
    final String feedbackTitle = previouslySelected ?
        res.getString(R.string.ad_prefs_feedback_selected) :
        res.getString(R.string.ad_prefs_feedback_title);

    if (!Strings.isNullOrEmpty(feedbackTitle)) {
      final String actionType = previouslySelected
          ? FeedStoryMenuActionType.MARK_AS_USEFUL.name()
          : FeedStoryMenuActionType.THIS_AD_IS_USEFUL.name();
      MenuItem feedbackItem = menuItems.addItem(feedbackTitle);
      logMenuItemEvent(feedUnit, menuItems, feedbackItem, actionType, false);
      feedbackItem.setOnMenuItemClickListener(
          new PopoverMenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
              logMenuItemEvent(feedUnit, menuItems, item, actionType, true);
              logAdImpression((Sponsorable) feedUnit);
              return true;
            }
          });
      applyMenuItemIcon(feedbackItem, StoryMenuIconUtil.getAdFeedbackIcon(), feedUnit);
    }
  }

  /**
   * Open the ad preferences page for the sponsored unit
   */
  protected final void openAdPrefsLink(Sponsorable sponsorable, View feedUnitView) {
    // The string form of the tracking codes fills the ad preferences link format.
    String adPrefsLink = StringLocaleUtil.format(
        FBLinks.AD_PREFERENCES_FORMAT, sponsorable.getTrackingCodes().toString());
    getFeedIntentBuilder().openUrl(feedUnitView.getContext(), adPrefsLink);
  }

  protected final void logAdImpression(Sponsorable sponsorable) {
    SponsoredImpression sponsoredImpression = sponsorable.getSponsoredImpression();
    Preconditions.checkNotNull(sponsoredImpression);
    HoneyClientEvent honeyClientEvent = NewsFeedAnalyticsEventBuilder.createAdImpressionEvent(
        sponsorable.getTrackingCodes(),
        sponsoredImpression.getImpressionInfo());
    // Sent with reportEvent, unlike the logEvent calls used for hide events.
    analyticsLogger.reportEvent(honeyClientEvent);
  }

  protected boolean usesNativeMenu() {
    return true;
  }

  @Override
  protected final boolean isUnitMenuDisabled(FeedUnit feedUnit) {
    // Only marks the base behaviour final; the result is unchanged.
    return super.isUnitMenuDisabled(feedUnit);
  }

  /**
   * Determines if the chevron confirmation experience is enabled
   * @return true if the experience is enabled otherwise false
   */
  protected final boolean isChevronConfirmationEnabled() {
    ChevronConfirmationQuickExperiment.Config config =
        (ChevronConfirmationQuickExperiment.Config) quickExperimentController.getConfig(
            chevronConfirmationExperiment);
    // Logs an exposure on every call.
    quickExperimentController.logExposure(chevronConfirmationExperiment);
    return config.isEnabled();
  }

  private boolean isHideFlowEnabled() {
    NewsFeedHideFlowExperiment.Config config =
        (NewsFeedHideFlowExperiment.Config) quickExperimentController.getConfig(hideFlowExperiment);
    // Logs an exposure on every call.
    quickExperimentController.logExposure(hideFlowExperiment);
    return config.isEnabled();
  }

  private void handleNegativeAction(NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction menuItemAction) {
    // The curation flow is shown only when the hide flow experiment is on and the unit has a
    // GraphQL token; alerts raised by the flow appear through showCurationAlert.
    if (isHideFlowEnabled() && (feedUnit.getGraphQLTokenForUnit() != null)) {
      curationFlowManager.showFlow(
          feedUnit.getGraphQLTokenForUnit(),
          menuItemAction.getNegativeFeedbackActionType(),
          new DefaultCurationFlowViewListForNegativeAction(feedUnit) {
            @Override
            public void onShowAlertView(View view, String message) {
              showCurationAlert(message, view);
            }
          });
    }
  }

  protected final void onNegativeActionResult(NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction menuItemAction,
      OperationResult result) {
    // Any flow is shown before updateFlow receives the result string; updateFlow runs even when
    // handleNegativeAction showed nothing and even when the token is null.
    handleNegativeAction(feedUnit, menuItemAction);
    String message = result.getResultDataString();
    curationFlowManager.updateFlow(
          feedUnit.getGraphQLTokenForUnit(),
          message);
  }

  public static NewsFeedStoryMenuHelper getInstance(InjectorLike injector) {
    // Double-checked creation of the shared lock; the volatile field makes the new object visible
    // to other threads.
    if (scopeLock == null) {
      synchronized (NewsFeedStoryMenuHelper.class) {
        if (scopeLock == null)  {
          scopeLock = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    // The scope flags saved on entry are restored in the finally block, even when provisioning
    // throws.
    byte scopeFlags = scopeSet.enterScope((byte) 8);

    try {
      Context scopedContext =
        (Context) injector.getInjector().getInjectorThreadStack().getContext();

      // Calling outside a context scope is an error; it does not fall back to the shared instance.
      if (scopedContext == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeBag = contextScope.getPropertyBag(scopedContext);
      NewsFeedStoryMenuHelper scopedHelper = null;

      // Lookup and creation run under one lock, so at most one helper is built per context bag;
      // without a bag the static shared instance is used, and it is created only once.
      synchronized (scopeLock) {
        scopedHelper =
            contextScopeBag != null ?
              (NewsFeedStoryMenuHelper) contextScopeBag.getProperty(scopeLock)
              : sharedInstance;
        if (scopedHelper == null) {
          scopedHelper = createHelper(injector);
          if (contextScopeBag != null) {
            contextScopeBag.setProperty(scopeLock, scopedHelper);
          } else {
            sharedInstance = scopedHelper;
          }
        }
      }
      return scopedHelper;
    } finally {
      scopeSet.exitScope(scopeFlags);
    }
  }

  /**
   * Wires every dependency from the injector; the feed intent builder provider comes from
   * PagesManagerFeedIntentBuilder.
   */
  private static NewsFeedStoryMenuHelper createHelper(InjectorLike injector) {
    return new NewsFeedStoryMenuHelper(
        PagesManagerFeedIntentBuilder.getProvider(injector),
        Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider.getProvider(injector),
        Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider.getProvider(injector),
        GraphPostService.getProvider(injector),
        BugReporter.getProvider(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        (FeedEventBus) FeedEventBus.getInstance(injector),
        (AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        (NewsFeedAnalyticsEventBuilder) NewsFeedAnalyticsEventBuilder.getInstance(injector),
        (FriendsNearbyFeedUnitAnalyticsEventBuilder) FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(
            injector),
        TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injector),
        DefaultSecureContextHelper.getProvider(injector),
        Toaster.getProvider(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (VideoPlayerManager) VideoPlayerManager.getInstance(injector),
        (ObjectMapper) FbObjectMapper.getInstance(injector),
        (SaveButtonUtils) SaveButtonUtils.getInstance(injector),
        (SaveAnalyticsLogger) SaveAnalyticsLogger.getInstance(injector),
        EditPrivacyIntentBuilder.getProvider(injector),
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector),
        (FeedCurationSettingsExperiment) FeedCurationSettingsExperiment.getInstance(injector),
        (FeedChevronCleanupExperiment) FeedChevronCleanupExperiment.getInstance(injector),
        (InterstitialManager) InterstitialManager.getInstance(injector),
        Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider.getProvider(injector),
        StoryReviewComposerLauncherAndHandler.getProvider(injector),
        PlacesFeatures.getProvider(injector),
        (FeedStoryUtil) FeedStoryUtil.getInstance(injector),
        (StoryIdNotifySubscriptionQuickExperiment) StoryIdNotifySubscriptionQuickExperiment.getInstance(),
        (NewsFeedHideFlowExperiment) NewsFeedHideFlowExperiment.getInstance(),
        (CurationFlowManager) CurationFlowManager.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        (ChevronConfirmationQuickExperiment) ChevronConfirmationQuickExperiment.getInstance(),
        (StoryMenuIconUtil) StoryMenuIconUtil.getInstance(injector));
  }

  /**
   * Returns a Lazy wrapper bound to the injector.
   */
  public static Lazy<NewsFeedStoryMenuHelper> lazyInstance(InjectorLike injector) {
  return new Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(injector);
  }
}
