/*
 * Provides the story menu helper for the native story permalink surface, built once per Android
 * context through createInstance and otherwise configured entirely by its base class.
 * createInstance looks up a cached helper in the current context's property bag, or in a static
 * field when that bag is absent, and builds one only on a miss. The overrides fix the curation
 * surface, analytics tag and negative feedback location to their permalink values, and report
 * permalink mode as on. Only the two action types in the static set count as supported for
 * negative feedback, and menu options are produced only for GraphQLStory units.
 */
package com.facebook.feed.menu;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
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
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.IsNativeNewsFeedPostEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsNotifyMeSubscriptionEnabled;
import com.facebook.feed.module.Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider;
import com.facebook.feed.rows.abtest.NewsFeedHideFlowExperiment;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.api.FeedMenuHelper$IFeedUnitMenuOptions;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.ui.curationflow.CurationFlowManager;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feedcuration.experiment.FeedChevronCleanupExperiment;
import com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.gating.qe.ReviewStoryRedesignQE;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.ui.toaster.Toaster;
import com.facebook.video.engine.VideoPlayerManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Story menu helper for the native story permalink surface.
 */
@ContextScoped
public class PermalinkFeedStoryMenuHelper extends NewsFeedStoryMenuHelper {
  /* Negative feedback action types that this helper reports as hideable */
  private static final ImmutableSet<GraphQLNegativeFeedbackActionType> hideableActionTypes = ImmutableSet.of(
      GraphQLNegativeFeedbackActionType.UNTAG,
      GraphQLNegativeFeedbackActionType.DONT_LIKE);
  /**
   * Holds the helper used when the context scope gives no property bag for the context, so every
   * such call shares this one instance.
   */
  private static PermalinkFeedStoryMenuHelper fallbackInstance;
  /**
   * Created once and then used both as the monitor guarding lookup and creation and as the key
   * under which each context's property bag stores its helper. It is volatile so the unlocked null
   * check in createInstance sees an object that another thread has fully published.
   */
  private static volatile Object instanceLock;

  /**
   * Resolves every dependency from the injector and passes them in the constructor's parameter
   * order. Some are wrapped in javax.inject Providers, so those values are fetched only when the
   * helper calls get.
   */
  private static PermalinkFeedStoryMenuHelper constructInstance(InjectorLike injectorLike) {
    return new PermalinkFeedStoryMenuHelper(PagesManagerFeedIntentBuilder.getProvider(injectorLike), injectorLike.getProviderWithAnnotation(Boolean.class, IsNativeNewsfeedSpamReportingEnabled.class), injectorLike.getProviderWithAnnotation(Boolean.class, IsNativeNewsFeedPrivacyEditingEnabled.class), injectorLike.getProviderWithAnnotation(Boolean.class, IsNativeNewsFeedPostEditingEnabled.class), GraphPostService.getProvider(injectorLike), BugReporter.getProvider(injectorLike), DefaultAndroidThreadUtil.getInstance(injectorLike), FeedEventBus.getInstance(injectorLike), DefaultAnalyticsLogger.getInstance(injectorLike), NewsFeedAnalyticsEventBuilder.getInstance(injectorLike), FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injectorLike), TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injectorLike), DefaultSecureContextHelper.getProvider(injectorLike), Toaster.getProvider(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike), VideoPlayerManager.getInstance(injectorLike), FbObjectMapper.getInstance(injectorLike), SaveButtonUtils.getInstance(injectorLike), SaveAnalyticsLogger.getInstance(injectorLike), EditPrivacyIntentBuilder.getProvider(injectorLike), injectorLike.getInstance(QuickExperimentController.class), FeedCurationSettingsExperiment.getInstance(injectorLike), FeedChevronCleanupExperiment.getInstance(injectorLike), InterstitialManager.getInstance(injectorLike), Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider.createProvider(injectorLike), ReviewStoryRedesignQE.getInstance(injectorLike), StoryReviewComposerLauncherAndHandler.getProvider(injectorLike), PlacesFeatures.getProvider(injectorLike), FeedStoryUtil.getInstance(injectorLike), StoryIdNotifySubscriptionQuickExperiment.getInstance(injectorLike), NewsFeedHideFlowExperiment.getInstance(injectorLike), CurationFlowManager.getInstance(injectorLike), FbErrorReporterImpl.getInstance(injectorLike));
  }

  public static PermalinkFeedStoryMenuHelper createInstance(InjectorLike injectorLike) {
    // Double-checked locking on the class object, so two threads racing on the first call still
    // create exactly one lock object. The second check inside the block stops the losing thread
    // from replacing it.
    if (instanceLock == null) {
      synchronized (PermalinkFeedStoryMenuHelper.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is saved here and restored in the finally block, so the thread is back in
    // its earlier scope whether this method returns or throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    PermalinkFeedStoryMenuHelper result;
    try {
      Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // A null context means the call was made outside any context scope. It fails here, before
      // any instance is built or cached.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = injectorLike.getInstance(ContextScope.class).getPropertyBag(context);
      // Lookup and creation share one lock, so two threads resolving the helper for the same
      // context cannot both construct one. For example, the first call for context A misses,
      // builds a helper and stores it in A's bag. A later call for A returns that same object,
      // while context B gets its own helper.
      synchronized (instanceLock) {
        Object existing = propertyBag == null ? fallbackInstance : propertyBag.getProperty(instanceLock);
        PermalinkFeedStoryMenuHelper instance;
        if (existing == null) {
          instance = constructInstance(injectorLike);
          if (propertyBag != null) {
            propertyBag.setProperty(instanceLock, instance);
          } else {
            fallbackInstance = instance;
          }
        } else {
          // The cast holds because only this method stores a value under instanceLock.
          instance = (PermalinkFeedStoryMenuHelper) existing;
        }
        result = instance;
      }
    } finally {
      // Runs even when the ProvisioningException above is thrown, so a failed lookup leaves the
      // scope as it found it.
      scopeSet.exitScope(previousScope);
    }
    return result;
  }

  /**
   * Forwards every argument unchanged to the base class and keeps no state of its own. The
   * parameter order must stay in step with constructInstance.
   */
  @Inject
  public PermalinkFeedStoryMenuHelper(Provider<IFeedIntentBuilder> feedIntentBuilderProvider, @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> isNativeNewsfeedSpamReportingEnabledProvider, @IsNativeNewsFeedPrivacyEditingEnabled Provider<Boolean> isNativeNewsfeedPrivacyEditingEnabledProvider, @IsNativeNewsFeedPostEditingEnabled Provider<Boolean> isNativeNewsFeedPostEditingEnabledProvider, Provider<GraphPostService> graphPostServiceProvider, Provider<BugReporter> bugReporterProvider, AndroidThreadUtil threadUtil, 
          FeedEventBus feedEventBus, AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyFeedUnitAnalyticsEventBuilder, @IsMeUserAnEmployee Provider<TriState> isMeUserAnEmployeeProvider, Provider<SecureContextHelper> secureContextHelperProvider, 
          Provider<Toaster> toasterProvider, Clock clock, VideoPlayerManager videoPlayerManager, ObjectMapper mapper, SaveButtonUtils saveButtonUtils, SaveAnalyticsLogger saveAnalyticsLogger, 
          Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider, QuickExperimentController quickExperimentController, FeedCurationSettingsExperiment feedCurationSettingsExperiment, FeedChevronCleanupExperiment chevronCleanupExperiment, InterstitialManager interstitialManager, @IsNotifyMeSubscriptionEnabled Provider<Boolean> isNotifyMeSubscriptionEnabledProvider, ReviewStoryRedesignQE reviewStoryRedesignQE, 
          Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherAndHandlerProvider, Provider<PlacesFeatures> placesFeaturesProvider, FeedStoryUtil feedStoryUtil, StoryIdNotifySubscriptionQuickExperiment notifyMeQuickExperiment, NewsFeedHideFlowExperiment newsFeedHideFlowExperiment, CurationFlowManager curationFlowManager, FbErrorReporter errorReporter)
  {
    super(feedIntentBuilderProvider, isNativeNewsfeedSpamReportingEnabledProvider, isNativeNewsfeedPrivacyEditingEnabledProvider, isNativeNewsFeedPostEditingEnabledProvider, graphPostServiceProvider, bugReporterProvider, threadUtil, feedEventBus, analyticsLogger, newsFeedAnalyticsEventBuilder, friendsNearbyFeedUnitAnalyticsEventBuilder, isMeUserAnEmployeeProvider, secureContextHelperProvider, toasterProvider, clock, videoPlayerManager, mapper, saveButtonUtils, saveAnalyticsLogger, editPrivacyIntentBuilderProvider, quickExperimentController, feedCurationSettingsExperiment, chevronCleanupExperiment, interstitialManager, isNotifyMeSubscriptionEnabledProvider, reviewStoryRedesignQE, storyReviewComposerLauncherAndHandlerProvider, placesFeaturesProvider, feedStoryUtil, notifyMeQuickExperiment, newsFeedHideFlowExperiment, curationFlowManager, errorReporter);
  }

  /**
   * Fixed value used in place of the base class's curation surface for stories opened on the
   * permalink.
   */
  @Override
  @Nonnull
  protected CurationSurface getCurationSurface()
  {
    return CurationSurface.NATIVE_STORY_PERMALINK;
  }

  /**
   * Fixed tag under which analytics from this helper are reported.
   */
  @Override
  protected AnalyticsTag getAnalyticsTag()
  {
    return AnalyticsTag.MODULE_PERMALINK;
  }

  /**
   * Fixed value that identifies the permalink as the place where negative feedback is given.
   */
  @Override
  public NegativeFeedbackExperienceLocation getNegativeFeedbackExperienceLocation()
  {
    return NegativeFeedbackExperienceLocation.PERMALINK;
  }

  /**
   * Ignores the unit argument and decides only by membership in the static set. UNTAG and
   * DONT_LIKE return true and every other type returns false. A null type also returns false,
   * because ImmutableSet.contains returns false for null.
   */
  @Override
  public boolean isActionTypeSupported(NegativeFeedbackActionsUnit negativeFeedbackActionsUnit, GraphQLNegativeFeedbackActionType actionType)
  {
    return hideableActionTypes.contains(actionType);
  }

  /**
   * Returns true unconditionally, because this helper only serves the permalink surface.
   */
  @Override
  protected boolean isPermalinkMode()
  {
    return true;
  }

  @Override
  protected FeedMenuHelper$IFeedUnitMenuOptions getMenuOptions(FeedUnit feedUnit)
  {
    // Each call returns a new options object bound to this helper. Any unit that is not a
    // GraphQLStory gets null, so callers must handle a missing options object.
    if (feedUnit instanceof GraphQLStory)
    {
      return new PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions(this);
    } else
    {
      return null;
    }
  }
}
