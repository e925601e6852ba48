/*
 * Supplies story menus on a story's permalink page. It reuses the news-feed menu helper with
 * permalink values for the curation surface, analytics tag, negative-feedback location and hidden
 * feedback types. Menu options are produced only for GraphQLStory units. createInstance keeps one
 * helper per Android Context, stored in that context's property bag under the scopeLock key. When
 * there is no bag, it uses a single static instance instead. lazyInstance defers that lookup until
 * first use.
 */
package com.facebook.feed.menu;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.AnalyticsLogger;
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
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.analytics.FriendsNearbyFeedUnitAnalyticsEventBuilder;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsNotifyMeSubscriptionEnabled;
import com.facebook.feed.rows.abtest.NewsFeedNativeNegativeFeedbackExperiment;
import com.facebook.feed.rows.abtest.TimelineNativeNegativeFeedbackExperiment;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.curationflow.CurationFlowManager;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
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
import com.facebook.video.engine.VideoPlayerManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class PermalinkFeedStoryMenuHelper extends NewsFeedStoryMenuHelper {
  /**
   * Used only for contexts without a property bag. Once set, every such context shares this one
   * instance.
   */
  private static PermalinkFeedStoryMenuHelper fallbackHelper;
  /**
   * Serves as the lock for creation and as the property-bag key. It is volatile so the lazy
   * double-checked setup in createInstance publishes it safely.
   */
  private static volatile Object scopeLock;
  /**
   * These are the feedback types suppressed on permalinks. isHiddenActionType returns true for
   * exactly these two.
   */
  private final static ImmutableSet<GraphQLNegativeFeedbackActionType> hiddenActionTypes = ImmutableSet.of(com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType.UNTAG, com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType.DONT_LIKE);

  /**
   * Pulls each constructor argument from the given injector, in the constructor's parameter order.
   * Many are passed as providers or Lazy and resolve later, while the rest are fetched now. The
   * two negative-feedback experiments are obtained without the injector.
   */
  private static PermalinkFeedStoryMenuHelper newInstance(InjectorLike injector) {
    return new PermalinkFeedStoryMenuHelper(PagesManagerFeedIntentBuilder.getProvider(injector), ComposerIntentLauncher.getLazy(injector), Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider.getProvider(injector), Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider.getProvider(injector), GraphPostService.getProvider(injector), BugReporter.getProvider(injector), DefaultAndroidThreadUtil.getInstance(injector), FeedEventBus.getInstance(injector), AnalyticsLoggerMethodAutoProvider.getInstance(injector), NewsFeedAnalyticsEventBuilder.getInstance(injector), FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injector), TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injector), DefaultSecureContextHelper.getProvider(injector), Toaster.getProvider(injector), SystemClockMethodAutoProvider.getInstance(injector), VideoPlayerManager.getInstance(injector), FbObjectMapperMethodAutoProvider.getInstance(injector), SaveButtonUtils.getInstance(injector), SaveAnalyticsLogger.getInstance(injector), EditPrivacyIntentBuilder.getProvider(injector), QuickExperimentControllerImpl.getInstance(injector), InterstitialManager.getInstance(injector), Boolean_IsNotifyMeSubscriptionEnabledMethodAutoProvider.getProvider(injector), StoryReviewComposerLauncherAndHandler.getProvider(injector), PlacesFeatures.getProvider(injector), GraphQLStoryUtil.getInstance(injector), CurationFlowManager.getInstance(injector), FbErrorReporterImpl.getInstance(injector), StoryMenuIconUtil.getInstance(injector), NewsFeedNativeNegativeFeedbackExperiment.getInstance(), TimelineNativeNegativeFeedbackExperiment.getInstance());
  }

  /**
   * Returns the helper cached for the current Context, building it on first request. Throws
   * ProvisioningException when no context is available.
   */
  public static PermalinkFeedStoryMenuHelper createInstance(InjectorLike injector) {
    // The class lock is taken only while scopeLock is still null. After that, the unsynchronized
    // read is enough.
    if (scopeLock == null) {
      synchronized(PermalinkFeedStoryMenuHelper.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }
    ScopeSet set = ScopeSet.get();
    // switch to the scope used for context-scoped provisioning
    byte oldScopes = set.enterScope((byte) 8);
    // The finally below restores the previous scope set on every exit, including the exception for
    // a missing context.
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        // Nothing is cached on this path, so a later call from within a context can still succeed.
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context );
      PermalinkFeedStoryMenuHelper retVal;
      // Lookup and creation happen under one lock. Two threads asking for the same context
      // therefore get the same helper. The lock is shared by all contexts, so creation is
      // serialized across them.
      synchronized(scopeLock) {
        if (propertyBag != null) {
          retVal = (PermalinkFeedStoryMenuHelper) propertyBag.getValue(scopeLock);
        } else {
          // Without a bag, the lookup falls back to the static instance.
          retVal = fallbackHelper;
        }
        if (retVal == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // The helper's dependencies are resolved inside this context's scope. exitScope in the
          // finally keeps the thread stack balanced if construction throws. In that case nothing
          // is stored, and the next call retries.
          contextScope.enterScope(context , injectorThreadStack);
          try {
            // This uses the injector now on top of the thread stack, not the one passed in, so
            // dependencies are resolved within the entered context scope.
            retVal = newInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (propertyBag != null) {
            // Stored only after successful construction, so later calls for this context return
            // this same object.
            propertyBag.setValue(scopeLock, retVal);
          } else {
            fallbackHelper = retVal;
          }
        }
      }
      return retVal;
    } finally {
      set.exitScope(oldScopes);
    }
  }

  /**
   * Forwards every argument unchanged and in the same order to the news-feed helper. This class
   * adds no instance state of its own.
   */
  @Inject
  public PermalinkFeedStoryMenuHelper(Provider<IFeedIntentBuilder> feedIntentBuilder, Lazy<ComposerIntentLauncher> composerIntentLauncher, @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> isSpamReportingEnabled, @IsNativeNewsFeedPrivacyEditingEnabled Provider<Boolean> isPrivacyEditingEnabled, Provider<GraphPostService> graphPostService, Provider<BugReporter> bugReporter, AndroidThreadUtil androidThreadUtil, FeedEventBus eventBus, AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, FriendsNearbyFeedUnitAnalyticsEventBuilder fofEventBuilder, @IsMeUserAnEmployee Provider<TriState> isEmployeeProvider, Provider<SecureContextHelper> secureContextHelper, Provider<Toaster> toasterProvider, Clock clock, VideoPlayerManager videoPlayerManager, ObjectMapper objectMapper, SaveButtonUtils saveButtonUtils, SaveAnalyticsLogger saveAnalyticsLogger, Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider, QuickExperimentController quickExperimentController, InterstitialManager interstitialManager, @IsNotifyMeSubscriptionEnabled Provider<Boolean> isNotifyMeSubscriptionEnabledProvider, Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherProvider, Provider<PlacesFeatures> placesFeatures, GraphQLStoryUtil graphQLStoryUtil, CurationFlowManager curationFlowManager, FbErrorReporter errorReporter, StoryMenuIconUtil storyMenuIconUtil, NewsFeedNativeNegativeFeedbackExperiment newsFeedNativeNegativeFeedbackExperiment, TimelineNativeNegativeFeedbackExperiment timelineNativeNegativeFeedbackExperiment) {
    super(feedIntentBuilder, composerIntentLauncher, isSpamReportingEnabled, isPrivacyEditingEnabled, graphPostService, bugReporter, androidThreadUtil, eventBus, analyticsLogger, newsFeedAnalyticsEventBuilder, fofEventBuilder, isEmployeeProvider, secureContextHelper, toasterProvider, clock, videoPlayerManager, objectMapper, saveButtonUtils, saveAnalyticsLogger, editPrivacyIntentBuilderProvider, quickExperimentController, interstitialManager, isNotifyMeSubscriptionEnabledProvider, storyReviewComposerLauncherProvider, placesFeatures, graphQLStoryUtil, curationFlowManager, errorReporter, storyMenuIconUtil, newsFeedNativeNegativeFeedbackExperiment, timelineNativeNegativeFeedbackExperiment);
  }

  /**
   * No helper is created here. The first get() on the returned wrapper calls createInstance within
   * the scope that was current when this method ran.
   */
  public static Lazy<PermalinkFeedStoryMenuHelper> lazyInstance(InjectorLike injector) {
    return new Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_permalink_ForPermalink__INJECTED_BY_TemplateInjector(injector);
  }


  @Override
  @Nonnull
  protected final CurationSurface getCurationSurface() {
    return CurationSurface.NATIVE_STORY_PERMALINK;
  }

  @Override
  protected final AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_PERMALINK;
  }


  @Override
  public final NegativeFeedbackExperienceLocation getNegativeFeedbackExperienceLocation() {
    return NegativeFeedbackExperienceLocation.PERMALINK;
  }

  /**
   * The unit is ignored and only the type matters. For example, UNTAG or DONT_LIKE gives true, and
   * any other type gives false.
   */
  @Override
  public final boolean isHiddenActionType(NegativeFeedbackActionsUnit unit, GraphQLNegativeFeedbackActionType feedbackType) {
    return hiddenActionTypes.contains(feedbackType);
  }

  @Override
  protected final FeedMenuHelper.IFeedUnitMenuOptions getMenuOptions(FeedUnit feedUnit) {
    // Each call builds a new options object tied to this helper. Any other FeedUnit type gets
    // null.
    if (feedUnit instanceof GraphQLStory) {
      return new PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions(this);
    }
    return null;
  }

  @Override
  protected final boolean isNativeStoryMenu() {
    // This helper always reports a native story menu.
    return true;
  }
}
