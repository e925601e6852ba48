/*
 * Builds the overflow menu for units in the native news feed and carries out the actions behind
 * it. A context-scoped factory hands out one helper per Android context, built from injected
 * services. Most behaviour sits in the base helper, which this class configures through overrides
 * for the curation surface, analytics tag, hide options and experience location. createMenuOptions
 * picks a menu-options object by the unit's runtime type and gives each one this helper. The
 * helper also hides units, deletes stories after a confirm dialog, checks whether places can be
 * added or removed, and opens or logs ad preferences. Hide and delete requests go to the graph
 * post service asynchronously, and callbacks handle their results.
 */
package com.facebook.feed.menu;

import android.app.AlertDialog;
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
import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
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
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.IsNativeNewsFeedPostEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsNotifyMeSubscriptionEnabled;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment;
import com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment$Config;
import com.facebook.feedcuration.nux.FeedSettingsInterstitialController;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.CreativePagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FollowUpFeedUnit;
import com.facebook.graphql.model.GraphQLFriendsNearbyFeedUnit;
import com.facebook.graphql.model.GraphQLNegativeFeedbackActionsEdge;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.graphql.model.PYMLWithLargeImageFeedUnit;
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
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Provides logic for populating the story menu.
 */
@ContextScoped
public class NewsFeedStoryMenuHelper extends BaseFeedStoryMenuHelper {

  /**
   * Helper returned when the context scope has no property bag; it is shared by every such caller
   * and is set at most once under the scopeKey lock.
   */
  private static NewsFeedStoryMenuHelper unscopedInstance;
  /**
   * Key under which each context's property bag stores its helper, created lazily on the first
   * getInstance call; volatile so the unlocked first null check sees a key that another thread has
   * published.
   */
  private static volatile Object scopeKey;

  /**
   * Negative feedback action types this helper lets the menu show; any type outside this set is
   * hidden, whatever the unit.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> HIDEABLE_ACTION_TYPES =
      ImmutableSet.of(
          GraphQLNegativeFeedbackActionType.UNTAG,
          GraphQLNegativeFeedbackActionType.HIDE,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_RESHARER,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_DIRECTED_TARGET,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_ATTACHED_STORY_ACTOR,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_PAGE,
          GraphQLNegativeFeedbackActionType.HIDE_ADVERTISER,
          GraphQLNegativeFeedbackActionType.HIDE_APP,
          GraphQLNegativeFeedbackActionType.HIDE_RESEARCH_POLLS);

  /**
   * Unsubscribe actions that can trigger the feed settings interstitial; UNSUBSCRIBE_PAGE is in
   * the hideable set but not here, so it never triggers it.
   */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> UNSUBSCRIBE_ACTION_TYPES =
      ImmutableSet.of(
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_RESHARER,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_DIRECTED_TARGET,
          GraphQLNegativeFeedbackActionType.UNSUBSCRIBE_ATTACHED_STORY_ACTOR);

  private final VideoPlayerManager videoPlayerManager;
  private final QuickExperimentController quickExperimentController;
  private FeedCurationSettingsExperiment feedCurationSettingsExperiment;
  private final InterstitialManager interstitialManager;
  private final Provider<PlacesFeatures> placesFeaturesProvider;

  /**
   * Package-visible, unlike the other fields added here, so other code in this package can reach
   * it.
   */
  final FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyEventBuilder;

  /**
   * Returns the helper cached for the current injector context, building it on first use. The
   * context scope stays entered while the lookup and any build run, and the previous scopes are
   * restored in the finally block even when provisioning throws.
   */
  public static NewsFeedStoryMenuHelper getInstance(final InjectorLike injector) {
    // Double-checked creation: the outer check skips the lock once the key exists, and the inner
    // one stops two racing threads from each creating a key, which would split the cache.
    if (scopeKey == null) {
      synchronized (NewsFeedStoryMenuHelper.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enter the context scope while providing the instance.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    NewsFeedStoryMenuHelper helper;
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // Calls made outside any context fail here; a context whose scope yields no property bag
      // instead falls back to unscopedInstance below.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag =
          ((ContextScope) injector.getInstance(ContextScope.class)).getPropertyBag(context);
      // Locking on the shared key makes lookup and build one step, so two threads asking for the
      // same context get the same helper rather than building two.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          helper = (NewsFeedStoryMenuHelper) propertyBag.getProperty(scopeKey);
        } else {
          helper = unscopedInstance;
        }
        if (helper == null) {
          helper = buildHelper(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, helper);
          } else {
            unscopedInstance = helper;
          }
        }
      }
    } finally {
      // Restores the scopes that were active before entry, also on the ProvisioningException path.
      scopeSet.exitScope(previousScopes);
    }
    return helper;
  }

  /**
   * Resolves each constructor dependency from the injector. The argument order must match the
   * constructor's parameter list exactly: several parameters share the type Provider<Boolean>, so
   * a swap would still compile.
   */
  private static NewsFeedStoryMenuHelper buildHelper(InjectorLike injector) {
    return new NewsFeedStoryMenuHelper(
        PagesManagerFeedIntentBuilder.getFeedIntentBuilderProvider(injector),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsfeedSpamReportingEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsFeedPrivacyEditingEnabled.class),
        injector.getProviderWithAnnotation(Boolean.class, IsNativeNewsFeedPostEditingEnabled.class),
        GraphPostService.getProvider(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        FeedEventBus.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injector),
        injector.getProviderWithAnnotation(TriState.class, IsMeUserAnEmployee.class),
        DefaultSecureContextHelper.getProvider(injector),
        Toaster.getProvider(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        VideoPlayerManager.getInstance(injector),
        FbObjectMapper.getInstance(injector),
        SaveButtonUtils.getInstance(injector),
        SaveAnalyticsLogger.getInstance(injector),
        EditPrivacyIntentBuilder.getProvider(injector),
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class),
        FeedCurationSettingsExperiment.getInstance(injector),
        InterstitialManager.getInstance(injector),
        injector.getProviderWithAnnotation(Boolean.class, IsNotifyMeSubscriptionEnabled.class),
        ReviewStoryRedesignQE.getInstance(injector),
        StoryReviewComposerLauncherAndHandler.getProvider(injector),
        PlacesFeatures.getProvider(injector),
        FeedStoryUtil.getInstance(injector));
  }

  /**
   * Most dependencies pass straight to the base helper; only those the overrides below use are
   * also kept in fields here.
   */
  @Inject
  public NewsFeedStoryMenuHelper(
      Provider<IFeedIntentBuilder> feedIntentBuilderProvider,
      @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> isNativeNewsfeedSpamReportingEnabled,
      @IsNativeNewsFeedPrivacyEditingEnabled
      Provider<Boolean> isNativeNewsfeedPrivacyEditingEnabled,
      @IsNativeNewsFeedPostEditingEnabled
      Provider<Boolean> isNativeNewsfeedPostEditingEnabled,
      Provider<GraphPostService> graphPostServiceProvider,
      AndroidThreadUtil androidThreadUtil,
      FeedEventBus feedEventBus,
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder,
      FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyFeedUnitAnalyticsEventBuilder,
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
      InterstitialManager interstitialManager,
      @IsNotifyMeSubscriptionEnabled
      Provider<Boolean> isNotifyMeSubscriptionEnabledProvider,
      ReviewStoryRedesignQE reviewStoryRedesignQE,
      Provider<StoryReviewComposerLauncherAndHandler> reviewComposerLauncherProvider,
      Provider<PlacesFeatures> placesFeaturesProvider,
      FeedStoryUtil feedStoryUtil) {
    // The trailing null fills the base constructor's last parameter, which this helper does not
    // supply.
    super(
        secureContextHelperProvider,
        feedIntentBuilderProvider,
        objectMapper,
        saveButtonUtils,
        saveAnalyticsLogger,
        graphPostServiceProvider,
        androidThreadUtil,
        feedEventBus,
        isNativeNewsfeedSpamReportingEnabled,
        isNativeNewsfeedPrivacyEditingEnabled,
        isNativeNewsfeedPostEditingEnabled,
        analyticsLogger,
        newsFeedAnalyticsEventBuilder,
        isMeUserAnEmployeeProvider,
        toasterProvider,
        clock,
        editPrivacyIntentBuilderProvider,
        isNotifyMeSubscriptionEnabledProvider,
        quickExperimentController,
        reviewStoryRedesignQE,
        reviewComposerLauncherProvider,
        feedStoryUtil,
        null);
    this.friendsNearbyEventBuilder = friendsNearbyFeedUnitAnalyticsEventBuilder;
    this.videoPlayerManager = videoPlayerManager;
    this.quickExperimentController = quickExperimentController;
    this.feedCurationSettingsExperiment = feedCurationSettingsExperiment;
    this.interstitialManager = interstitialManager;
    this.placesFeaturesProvider = placesFeaturesProvider;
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
  protected boolean allowsHideOptions() {
    return true;
  }

  /**
   * Ignores the unit and decides by action type alone; for example HIDE_APP is shown for any unit,
   * while a type not listed in HIDEABLE_ACTION_TYPES never is.
   */
  @Override
  public boolean shouldShowNegativeAction(
      NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackActionType negativeFeedbackActionType) {
    return HIDEABLE_ACTION_TYPES.contains(negativeFeedbackActionType);
  }

  /**
   * Runs when the menu opens; after the base handling it sets the video player manager's trigger
   * type to BY_DIALOG, if a manager was injected.
   */
  @Override
  protected void onMenuShown(
      View clickedview,
      FeedUnit feedUnit,
      View storyView) {
    super.onMenuShown(clickedview, feedUnit, storyView);

    if (videoPlayerManager != null) {
      videoPlayerManager.setEventTriggerType(VideoAnalytics.EventTriggerType.BY_DIALOG);
    }
  }

  /**
   * The first matching instanceof wins, so the order of checks decides which options class a unit
   * implementing several of these types gets. GraphQLStory is checked first, and HideableUnit
   * catches any other hideable unit; a unit matching none yields null.
   */
  @Override
  protected FeedMenuHelper.IFeedUnitMenuOptions createMenuOptions(FeedUnit feedUnit) {
    return feedUnit instanceof GraphQLStory
        ? new NewsFeedStoryMenuHelper$NewsFeedStoryMenuOptions(this)
        : feedUnit instanceof CreativePagesYouMayLikeFeedUnit
            ? new NewsFeedStoryMenuHelper$CreativePagesYouMayLikeFeedUnitMenuOptions(this)
            : feedUnit instanceof PYMLWithLargeImageFeedUnit
                ? new NewsFeedStoryMenuHelper$PYMLWithLargeImageFeedUnitMenuOptions(this)
                : feedUnit instanceof PagesYouMayLikeFeedUnit
                    ? new NewsFeedStoryMenuHelper$PagesYouMayLikeFeedUnitMenuOptions(this)
                    : feedUnit instanceof GraphQLSurveyFeedUnit
                        ? new NewsFeedStoryMenuHelper$SurveyFeedUnitMenuOptions(this)
                        : feedUnit instanceof GraphQLResearchPollFeedUnit
                            ? new NewsFeedStoryMenuHelper$ResearchPollFeedUnitMenuOptions(this)
                            : feedUnit instanceof GraphQLFriendsNearbyFeedUnit
                                ? new NewsFeedStoryMenuHelper$FriendsNearbyFeedUnitMenuOptions(this)
                                : feedUnit instanceof HideableUnit
                                    ? new NewsFeedStoryMenuHelper$DefaultHideableFeedUnitMenuOptions(this)
                                    : null;
  }

  /**
   * Hides a unit on the server and leaves the outcome to a callback that receives the analytics
   * event, the unit and the clicked view.
   */
  protected void hideUnit(final HideableUnit unit, View clickedView, final HoneyClientEvent honeyEvent) {
    // Units without hide tracking, and client-only follow-up units, are only logged.
    if (unit.getHideTracking() == null
        || (unit instanceof FollowUpFeedUnit && ((FollowUpFeedUnit) unit).isClientOnly())) {
      // The analytics event is still reported, so the hide gesture is logged even though no server
      // request is made.
      analyticsLogger.reportEvent((HoneyAnalyticsEvent) honeyEvent);
      return;
    }

    // The hide request is asynchronous; the callback runs when the future completes, so this
    // method returns before the server answers.
    ListenableFuture future = graphPostServiceProvider.get().hideFeedUnit(unit);
    futureCallbacks.addCallback(future,
        new NewsFeedStoryMenuHelper$1(this, honeyEvent, unit, clickedView));
  }

  /**
   * Asks for confirmation before deleting. Only the positive button deletes, through a listener
   * holding the story; the cancel button has no listener and just dismisses the dialog.
   */
  protected void confirmDeleteStory(final GraphQLStory story, Context context) {
    new AlertDialog.Builder(context)
        .setMessage(context.getResources().getString(R.string.feed_confirm_delete))
        .setPositiveButton(
            R.string.feed_delete,
            new NewsFeedStoryMenuHelper$2(this, story))
        .setNegativeButton(R.string.feed_story_cancel, null)
        .show();
  }

  /**
   * Posts the delete and renderer-change events before calling the server, so subscribers such as
   * the fragment's story-delete handler can drop the story without waiting on the request. The
   * callback receives the story to handle the result.
   */
  protected void deleteStory(final GraphQLStory story) {
    eventBus.post(new HideEvents$StoryDeleteEvent(story.getId(), story.getStoryId()));
    eventBus.post(new HideEvents.ChangeRendererEvent());

    ListenableFuture future = graphPostServiceProvider.get().deleteStory(story);
    futureCallbacks.addCallback(future, new NewsFeedStoryMenuHelper$3(this, story));
  }

  @Override
  protected void onNegativeFeedbackAction(GraphQLNegativeFeedbackActionsEdge edge) {
    // Exposure is logged for every negative feedback action, whatever its type, before the config
    // decides whether to show the interstitial.
    FeedCurationSettingsExperiment$Config config =
        (FeedCurationSettingsExperiment$Config) quickExperimentController.getConfig(feedCurationSettingsExperiment);
    quickExperimentController.logExposure(feedCurationSettingsExperiment);

    // Example: with the flag on, UNSUBSCRIBE_RESHARER shows the feed settings interstitial, while
    // HIDE or UNSUBSCRIBE_PAGE do not.
    if (config.showFeedSettingsInterstitial
        && UNSUBSCRIBE_ACTION_TYPES.contains(edge.node.negativeFeedbackActionType)) {
      InterstitialTrigger interstitialTrigger =
          new InterstitialTrigger(InterstitialTrigger.Action.UNFOLLOW_IN_NFX);
      InterstitialController controller = interstitialManager.getController(interstitialTrigger);
      // The instanceof test already rejects null; any other controller type registered for this
      // trigger is ignored.
      if (controller != null && controller instanceof FeedSettingsInterstitialController) {
        ((FeedSettingsInterstitialController) controller).showInterstitial();
      }
    }
  }

  @Override
  public NegativeFeedbackExperienceLocation getExperienceLocation() {
    return NegativeFeedbackExperienceLocation.NEWSFEED;
  }

  /**
   * True only for sponsorable units whose impression exists, can show ad preferences and has them
   * enabled; for example, a non-sponsorable story yields false.
   */
  protected boolean hasAdPreferences(FeedUnit feedUnit) {
    if (feedUnit instanceof Sponsorable) {
      SponsoredImpression sponsoredImpression = ((Sponsorable) feedUnit).getSponsoredImpression();
      if (sponsoredImpression != null &&
          sponsoredImpression.canShowAdPreferences() &&
          sponsoredImpression.isAdPreferencesEnabled()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Editable stories with edit info and an actor, and no place attached yet, can get a place.
   */
  final boolean canAddPlaceToStory(FeedUnit feedUnit) {
    // These checks come first: a unit that fails the base edit check, or any unit while place
    // editing is disabled, returns false without being cast.
    if (!canEditStory(feedUnit) || !placesFeaturesProvider.get().isPlaceEditingEnabled()) {
      return false;
    }
    GraphQLStory story = (GraphQLStory) feedUnit;
    return story.getEditInfo() != null
        && story.getId() != null
        && story.getPlace() == null;  // No place attached yet.
  }

  /**
   * Editable stories with a message, locations or attachments can have their attached place
   * removed.
   */
  final boolean canRemovePlaceFromStory(FeedUnit feedUnit) {
    if (!canEditStory(feedUnit) || !placesFeaturesProvider.get().isPlaceEditingEnabled()) {
      return false;
    }
    GraphQLStory story = (GraphQLStory) feedUnit;
    // Example: a story with edit info, empty message text, no locations and no attachments returns
    // false even if a place is attached; give it the message "hi" and it returns true once a place
    // is set.
    if (story.getEditInfo() != null) {
      // A null message and a message with empty text both count as no message.
      final boolean hasMessage = story.getMessage() != null && !StringUtil.isEmpty(story.getMessage().text);
      final boolean hasLocations = story.getLocations() != null && story.getLocations().size() > 0;
      final boolean hasAttachments = story.getAttachments() != null && story.getAttachments().size() > 0;
      if (hasMessage || hasLocations || hasAttachments) {
        return story.getPlace() != null;
      }
    }
    return false;
  }

  /**
   * Adds the about and feedback entries for a sponsored unit. Callers must have checked
   * hasAdPreferences first, otherwise checkState throws IllegalStateException.
   */
  protected void addAdChoicesMenuItems(
      PopoverMenu menu,
      FeedUnit feedUnit,
      View clickedView) {
    Preconditions.checkNotNull(feedUnit);
    Preconditions.checkState(hasAdPreferences(feedUnit));

    Resources res = clickedView.getResources();
    String aboutLinkTitle = res.getString(R.string.ad_prefs_about_link_title);
    // An empty or missing localized title leaves the item out rather than adding a blank entry.
    if (!Strings.isNullOrEmpty(aboutLinkTitle)) {
      MenuItem menuItem = menu.add(aboutLinkTitle).setOnMenuItemClickListener(
          new NewsFeedStoryMenuHelper$4(this, feedUnit, clickedView));
      // The icon goes only on the about item, and only when the impression says the AdChoices icon
      // is shown.
      if (((Sponsorable)feedUnit).getSponsoredImpression().showsAdChoicesIcon()) {
        menuItem.setIcon(R.drawable.feed_menu_ad_choices);
      }
    }

    // The feedback item's label depends on whether feedback was already selected for this
    // impression.
    String feedbackText = (((Sponsorable)feedUnit).getSponsoredImpression().isFeedbackSelected()) ?
        res.getString(R.string.ad_prefs_feedback_selected) :
        res.getString(R.string.ad_prefs_feedback_title);
    if (!Strings.isNullOrEmpty(feedbackText)) {
      menu.add(feedbackText).setOnMenuItemClickListener(
          new NewsFeedStoryMenuHelper$5(this, feedUnit, clickedView));
    }
  }

  /**
   * Opens the ad preferences screen through the URI handler; the string form of the unit's
   * tracking value becomes the tracking query parameter of the preferences URI.
   */
  protected void openAdPreferences(
      Sponsorable sponsorable,
      View clickedView) {
    String uri = StringLocaleUtil.formatLocaleSafe(
        "fb://ads/preferences/?tracking=%s",
        sponsorable.getTracking().toString());

    getUriIntentHandler().open(clickedView.getContext(), uri);
  }

  /**
   * Logs ad feedback with the unit's tracking and the impression's feedback token; a unit without
   * an impression fails the null check with a NullPointerException before anything is logged.
   */
  protected void logAdFeedbackEvent(
      Sponsorable sponsorable,
      View clickedView) {
    SponsoredImpression sponsoredImpression = sponsorable.getSponsoredImpression();
    Preconditions.checkNotNull(sponsoredImpression);
    HoneyClientEvent event = analyticsEventBuilder.createAdFeedbackEvent(
        sponsorable.getTracking(),
        sponsoredImpression.getFeedbackToken());
    analyticsLogger.reportClientEvent(event);
  }

  @Override
  protected boolean canShowMenuOptions(FeedUnit feedUnit) {
    return super.canShowMenuOptions(feedUnit);
  }
}
