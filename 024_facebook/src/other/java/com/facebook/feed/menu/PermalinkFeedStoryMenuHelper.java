/*
 * Adapts the news feed story menu helper for the story permalink page. The overrides fix the
 * negative feedback location, curation surface and analytics tag to permalink values. They also
 * mark only UNTAG and DONT_LIKE actions as hideable and build menu options only for GraphQLStory
 * units. Those options call back into this helper for their unit checks. createInstance gives out
 * one helper per Android context, cached in that context's property bag. When a context has no
 * bag, it falls back to a single static instance. buildInstance assembles the dependencies inside
 * the context scope.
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
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsNotifyMeSubscriptionEnabled;
import com.facebook.feed.feature.ChevronConfirmationQuickExperiment;
import com.facebook.feed.module.Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider;
import com.facebook.feed.rows.abtest.NewsFeedNativeNegativeFeedbackExperiment;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.ui.curationflow.CurationFlowManager;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feedcuration.experiment.FeedChevronCleanupExperiment;
import com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment;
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
import com.facebook.pages.app.Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider;
import com.facebook.pages.app.Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.ui.toaster.ToasterWithLogging;
import com.facebook.video.engine.VideoPlayerManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * One instance per context. createInstance enforces this by caching under time_ScopedPermalink.
 */
@ContextScoped
public class PermalinkFeedStoryMenuHelper extends NewsFeedStoryMenuHelper {
    /**
     * Read by isHideableAction. Every other action type is reported as not hideable.
     */
    private static final ImmutableSet<GraphQLNegativeFeedbackActionType> excludedActionTypes = ImmutableSet.of(GraphQLNegativeFeedbackActionType.UNTAG, GraphQLNegativeFeedbackActionType.DONT_LIKE);
    /**
     * Used only when the current context has no property bag. The cached helper is then shared by
     * every such context and is guarded by the time_ScopedPermalink lock.
     */
    private static PermalinkFeedStoryMenuHelper instance;
    /**
     * A key object created once and used two ways: as the property bag key and as the lock for
     * lookup and creation. It is volatile so the double-checked creation in createInstance
     * publishes a fully made object to other threads.
     */
    private static volatile Object time_ScopedPermalink;

    @Inject
    public PermalinkFeedStoryMenuHelper(Provider<IFeedIntentBuilder> feedIntentBuilderProvider, @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> isNativeNewsfeedSpamReportingEnabledProvider, @IsNativeNewsFeedPrivacyEditingEnabled Provider<Boolean> isNativeNewsfeedPrivacyEditingEnabledProvider, Provider<GraphPostService> graphPostServiceProvider, Provider<BugReporter> bugReporterProvider, AndroidThreadUtil androidThreadUtil, FeedEventBus feedEventBus, AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyFeedAnalyticsEventBuilder, @IsMeUserAnEmployee Provider<TriState> isMeUserAnEmployeeProvider, Provider<SecureContextHelper> secureContextHelperProvider, Provider<ToasterWithLogging> toaster, Clock clock, VideoPlayerManager videoPlayerManager, ObjectMapper objectMapper, SaveButtonUtils saveButtonUtils, SaveAnalyticsLogger saveAnalyticsLogger, Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilder, QuickExperimentController quickExperimentController, FeedCurationSettingsExperiment feedCurationSettingsExperiment, FeedChevronCleanupExperiment feedChevronCleanupExperiment, InterstitialManager interstitialManager, @IsNotifyMeSubscriptionEnabled Provider<Boolean> isNotifyMeSubscriptionEnabledProvider, Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherAndHandler, Provider<PlacesFeatures> placesFeatures, GraphQLStoryUtil graphQLStoryUtil, CurationFlowManager curationFlowManager, FbErrorReporter fbErrorReporter, ChevronConfirmationQuickExperiment chevronConfirmationQuickExperiment, StoryMenuIconUtil storyMenuIconUtil, NewsFeedNativeNegativeFeedbackExperiment newsFeedNativeNegativeFeedbackExperiment) {
        // Passes every dependency through to the news feed base in the same order. This class adds
        // no state of its own beyond the statics.
        super(feedIntentBuilderProvider, isNativeNewsfeedSpamReportingEnabledProvider, isNativeNewsfeedPrivacyEditingEnabledProvider, graphPostServiceProvider, bugReporterProvider, androidThreadUtil, feedEventBus, analyticsLogger, newsFeedAnalyticsEventBuilder, friendsNearbyFeedAnalyticsEventBuilder, isMeUserAnEmployeeProvider, secureContextHelperProvider, toaster, clock, videoPlayerManager, objectMapper, saveButtonUtils, saveAnalyticsLogger, editPrivacyIntentBuilder, quickExperimentController, feedCurationSettingsExperiment, feedChevronCleanupExperiment, interstitialManager, isNotifyMeSubscriptionEnabledProvider, storyReviewComposerLauncherAndHandler, placesFeatures, graphQLStoryUtil, curationFlowManager, fbErrorReporter, chevronConfirmationQuickExperiment, storyMenuIconUtil, newsFeedNativeNegativeFeedbackExperiment);
    }

    @Override
    public final NegativeFeedbackExperienceLocation getNegativeFeedbackLocation() {
        return NegativeFeedbackExperienceLocation.PERMALINK;
    }

    @Override
    @Nonnull
    protected final CurationSurface getCurationSurface() {
        return CurationSurface.NATIVE_STORY_PERMALINK;
    }

    @Override
    public final boolean isHideableAction(NegativeFeedbackActionsUnit feedbackActionsUnit, GraphQLNegativeFeedbackActionType actionType) {
        // Membership test only; the unit argument is ignored. For example, UNTAG gives true, and
        // any type outside the two-element set gives false.
        return excludedActionTypes.contains(actionType);
    }

    @Override
    protected final AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.MODULE_PERMALINK;
    }

    /**
     * Returns null for any unit that is not a GraphQLStory, so only stories get permalink options.
     * Each call builds a new options object bound to this helper.
     */
    @Override
    protected final FeedMenuHelper.IFeedUnitMenuOptions createMenuOptions(FeedUnit feedUnit) {
        if (!(feedUnit instanceof GraphQLStory)) {
            return null;
        }
        return new PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions(this);
    }

    @Override
    protected final boolean isNewsFeedMenu() {
        // Returns true even though this is the permalink helper, so the base takes its news feed
        // menu path here.
        return true;
    }

    /**
     * Static bridge that lets the options object call isSupportedUnit. The helper argument is not
     * used.
     */
    static boolean access$1500(PermalinkFeedStoryMenuHelper permalinkFeedStoryMenuHelper, FeedUnit feedUnit) {
        return isSupportedUnit(feedUnit);
    }

    private static PermalinkFeedStoryMenuHelper buildInstance(InjectorLike injectorLike) {
        // The argument order must match the constructor exactly. Most dependencies are resolved
        // now, while those passed as providers are resolved later by the base. The two experiment
        // singletons near the end are fetched without the injector.
        return new PermalinkFeedStoryMenuHelper(PagesManagerFeedIntentBuilder.getProvider(injectorLike),
                Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider.getProvider(injectorLike),
                Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider.getProvider(injectorLike), GraphPostService.getProvider(injectorLike),
                BugReporter.getProvider(injectorLike), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injectorLike),
                (FeedEventBus) FeedEventBus.getInstance(injectorLike), (AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike),
                (NewsFeedAnalyticsEventBuilder) NewsFeedAnalyticsEventBuilder.getInstance(injectorLike),
                (FriendsNearbyFeedUnitAnalyticsEventBuilder) FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injectorLike),
                TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injectorLike), DefaultSecureContextHelper.getProvider(injectorLike),
                ToasterWithLogging.getProvider(injectorLike), (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike),
                (VideoPlayerManager) VideoPlayerManager.getInstance(injectorLike), (ObjectMapper) (Object) FbObjectMapper.getInstance(injectorLike),
                (SaveButtonUtils) SaveButtonUtils.getInstance(injectorLike), (SaveAnalyticsLogger) SaveAnalyticsLogger.getInstance(injectorLike),
                EditPrivacyIntentBuilder.getProvider(injectorLike), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike),
                (FeedCurationSettingsExperiment) FeedCurationSettingsExperiment.getInstance(injectorLike),
                (FeedChevronCleanupExperiment) FeedChevronCleanupExperiment.getInstance(injectorLike),
                (InterstitialManager) InterstitialManager.getInstance(injectorLike),
                Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider.getProvider(injectorLike),
                StoryReviewComposerLauncherAndHandler.getProvider(injectorLike), PlacesFeatures.getProvider(injectorLike),
                (GraphQLStoryUtil) GraphQLStoryUtil.getInstance(injectorLike), (CurationFlowManager) CurationFlowManager.getInstance(injectorLike),
                (FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike),
                (ChevronConfirmationQuickExperiment) ChevronConfirmationQuickExperiment.getInstance(),
                (StoryMenuIconUtil) StoryMenuIconUtil.getInstance(injectorLike),
                (NewsFeedNativeNegativeFeedbackExperiment) NewsFeedNativeNegativeFeedbackExperiment.getInstance());
    }

    /**
     * Returns the instance cached for the current context, creating it on first use.
     */
    public static PermalinkFeedStoryMenuHelper createInstance(InjectorLike injectorLike) {
        // Double-checked locking: the first check skips the lock once the key exists, and the
        // second stops two threads from each creating a key.
        if (time_ScopedPermalink == null) {
            synchronized (PermalinkFeedStoryMenuHelper.class) {
                if (time_ScopedPermalink == null) {
                    time_ScopedPermalink = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Enters the injector scope and keeps the earlier scope bits. The finally block at the end
        // restores them even if lookup or creation throws.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        PermalinkFeedStoryMenuHelper permalinkFeedStoryMenuHelper;
        try {
            // A context must be on the injector thread stack, because the cache is per context.
            // Calling this without one fails with ProvisioningException and caches nothing.
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            // A null bag sends lookup and storage to the static instance field instead of a
            // per-context entry.
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Holding one class-wide lock over lookup, creation and storage means two threads
            // asking for the same context cannot both build a helper.
            synchronized (time_ScopedPermalink) {
                if (propertyBag != null) {
                    permalinkFeedStoryMenuHelper = (PermalinkFeedStoryMenuHelper) propertyBag.get(time_ScopedPermalink);
                } else {
                    permalinkFeedStoryMenuHelper = instance;
                }
                // A miss means nothing is cached yet for this context, or for the no-bag case, so
                // a helper is built and cached.
                if (permalinkFeedStoryMenuHelper == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
                    // Entering the context scope lets context-scoped dependencies inside
                    // buildInstance resolve against this context.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        permalinkFeedStoryMenuHelper = buildInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        // Runs even when buildInstance throws. In that case the exception
                        // propagates and nothing is stored, so the next call tries again.
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        // Cached under the shared key, so later calls with the same context return
                        // this same helper.
                        propertyBag.put(time_ScopedPermalink, permalinkFeedStoryMenuHelper);
                    } else {
                        instance = permalinkFeedStoryMenuHelper;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScopes);
        }
        return permalinkFeedStoryMenuHelper;
    }

    /**
     * Hands back a Lazy wrapper around the injector. No helper is built by this call.
     */
    public static Lazy<PermalinkFeedStoryMenuHelper> lazy(InjectorLike injectorLike) {
        return new Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_ui_permalink_ForPermalink__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
