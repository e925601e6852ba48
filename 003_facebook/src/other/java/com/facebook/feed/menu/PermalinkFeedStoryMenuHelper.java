/*
 * Story menu helper for the permalink surface. It passes every dependency to
 * NewsFeedStoryMenuHelper unchanged. It overrides the values that mark the surface: negative
 * feedback location, analytics tag, curation surface and isPermalink. It also limits which
 * negative feedback actions are allowed and builds its own menu options only for stories.
 * getInstance keeps one instance per context property bag and builds it through createInstance,
 * which pulls each dependency from the injector in constructor order. getLazy hands out a wrapper
 * that calls getInstance later, inside the scope captured when the wrapper was made.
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
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsNotifyMeSubscriptionEnabled;
import com.facebook.feed.feature.ChevronConfirmationQuickExperiment;
import com.facebook.feed.module.Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider;
import com.facebook.feed.rows.abtest.NewsFeedHideFlowExperiment;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.api.FeedMenuHelper;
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
     * Created lazily, then serves both as the property-bag key and as the lock for lookup and
     * creation. It must be a single object for all contexts, hence the volatile field and the
     * double-checked creation.
     */
    private static volatile Object scopeKey = null;
    /**
     * Only UNTAG and DONT_LIKE pass isNegativeFeedbackActionSupported; every other action type is
     * rejected.
     */
    private static final ImmutableSet<GraphQLNegativeFeedbackActionType> SUPPORTED_ACTION_TYPES = ImmutableSet.of(GraphQLNegativeFeedbackActionType.UNTAG, GraphQLNegativeFeedbackActionType.DONT_LIKE);
    /**
     * Used when the context has no property bag; read and written only while holding the scopeKey
     * lock.
     */
    private static PermalinkFeedStoryMenuHelper sharedInstance;

    /**
     * Arguments must line up with the constructor's parameter order. Entries taken via getProvider
     * are resolved when used, while getInstance entries are resolved now. Several experiments come
     * from a no-argument getInstance() rather than from the injector.
     */
    private static PermalinkFeedStoryMenuHelper createInstance(InjectorLike injectorLike) {
        return new PermalinkFeedStoryMenuHelper(PagesManagerFeedIntentBuilder.getProvider(injectorLike), Boolean_IsNativeNewsfeedSpamReportingEnabledMethodAutoProvider.getProvider(injectorLike), Boolean_IsNativeNewsFeedPrivacyEditingEnabledMethodAutoProvider.getProvider(injectorLike), GraphPostService.getProvider(injectorLike), BugReporter.getProvider(injectorLike), DefaultAndroidThreadUtil.getInstance(injectorLike), FeedEventBus.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), NewsFeedAnalyticsEventBuilder.getInstance(injectorLike), FriendsNearbyFeedUnitAnalyticsEventBuilder.getInstance(injectorLike), TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injectorLike), DefaultSecureContextHelper.getProvider(injectorLike), Toaster.getProvider(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike), VideoPlayerManager.getInstance(injectorLike), FbObjectMapper.getInstance(injectorLike), SaveButtonUtils.getInstance(injectorLike), SaveAnalyticsLogger.getInstance(injectorLike), EditPrivacyIntentBuilder.getProvider(injectorLike), QuickExperimentControllerImpl.getInstance(injectorLike), FeedCurationSettingsExperiment.getInstance(injectorLike), FeedChevronCleanupExperiment.getInstance(injectorLike), InterstitialManager.getInstance(injectorLike), Boolean_IsNotifyMeSubscriptionEnabledGatekeeperAutoProvider.getProvider(injectorLike), StoryReviewComposerLauncherAndHandler.getProvider(injectorLike), PlacesFeatures.getProvider(injectorLike), FeedStoryUtil.getInstance(injectorLike), StoryIdNotifySubscriptionQuickExperiment.getInstance(), NewsFeedHideFlowExperiment.getInstance(), CurationFlowManager.getInstance(injectorLike), FbErrorReporterImpl.getInstance(injectorLike), ChevronConfirmationQuickExperiment.getInstance(), StoryMenuIconUtil.getInstance(injectorLike));
    }

    // One instance per context; without a property bag a single shared instance is used.
    public static PermalinkFeedStoryMenuHelper getInstance(InjectorLike injectorLike) {
        PermalinkFeedStoryMenuHelper permalinkFeedStoryMenuHelper;
        if (scopeKey == null) {
            synchronized (PermalinkFeedStoryMenuHelper.class) {
                // Checked again under the class lock so that racing first callers all end up using
                // one key object.
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope byte is kept and restored in the finally block, including when
        // provisioning throws.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // A null context means there is no context to key the instance on, so provisioning
            // fails rather than falling back to the shared instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock. Two threads in the same context therefore
            // cannot both see null and build two helpers.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    permalinkFeedStoryMenuHelper = (PermalinkFeedStoryMenuHelper) propertyBag.getProperty(scopeKey);
                } else {
                    permalinkFeedStoryMenuHelper = sharedInstance;
                }
                // Example: the first call for context A builds a helper and stores it in A's bag,
                // and a second call for A returns that same object. Context B, with its own bag,
                // gets a separate helper.
                if (permalinkFeedStoryMenuHelper == null) {
                    permalinkFeedStoryMenuHelper = createInstance(injectorLike);
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, permalinkFeedStoryMenuHelper);
                    } else {
                        sharedInstance = permalinkFeedStoryMenuHelper;
                    }
                }
            }
            return permalinkFeedStoryMenuHelper;
        } finally {
            scopeSet.exitScope(previousScopes);
        }
    }

    /**
     * Delegates to canEditPrivacy with the unit alone, so the result depends only on the unit.
     */
    static boolean canEditPrivacyFor(PermalinkFeedStoryMenuHelper helper, FeedUnit unit) {
        return canEditPrivacy(unit);
    }

    /**
     * Holds no state of its own; every dependency goes straight to the parent constructor in the
     * same order.
     */
    @Inject
    public PermalinkFeedStoryMenuHelper(Provider<IFeedIntentBuilder> intentBuilderProvider, @IsNativeNewsfeedSpamReportingEnabled Provider<Boolean> spamReportingEnabledProvider, @IsNativeNewsFeedPrivacyEditingEnabled Provider<Boolean> privacyEditingEnabledProvider, Provider<GraphPostService> graphPostServiceProvider, Provider<BugReporter> bugReporterProvider, AndroidThreadUtil androidThreadUtil, FeedEventBus feedEventBus, AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, FriendsNearbyFeedUnitAnalyticsEventBuilder friendsNearbyFeedUnitAnalyticsEventBuilder, @IsMeUserAnEmployee Provider<TriState> isEmployeeProvider, Provider<SecureContextHelper> secureContextHelperProvider, Provider<Toaster> toasterProvider, Clock clock, VideoPlayerManager videoPlayerManager, ObjectMapper objectMapper, SaveButtonUtils saveButtonUtils, SaveAnalyticsLogger saveAnalyticsLogger, Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider, QuickExperimentController quickExperimentController, FeedCurationSettingsExperiment feedCurationSettingsExperiment, FeedChevronCleanupExperiment feedChevronCleanupExperiment, InterstitialManager interstitialManager, @IsNotifyMeSubscriptionEnabled Provider<Boolean> notifyMeSubscriptionEnabledProvider, Provider<StoryReviewComposerLauncherAndHandler> reviewComposerLauncherProvider, Provider<PlacesFeatures> placesFeaturesProvider, FeedStoryUtil feedStoryUtil, StoryIdNotifySubscriptionQuickExperiment storyIdNotifySubscriptionQuickExperiment, NewsFeedHideFlowExperiment newsFeedHideFlowExperiment, CurationFlowManager curationFlowManager, FbErrorReporter fbErrorReporter, ChevronConfirmationQuickExperiment chevronConfirmationQuickExperiment, StoryMenuIconUtil storyMenuIconUtil) {
        super(intentBuilderProvider, spamReportingEnabledProvider, privacyEditingEnabledProvider, graphPostServiceProvider, bugReporterProvider, androidThreadUtil, feedEventBus, analyticsLogger, newsFeedAnalyticsEventBuilder, friendsNearbyFeedUnitAnalyticsEventBuilder, isEmployeeProvider, secureContextHelperProvider, toasterProvider, clock, videoPlayerManager, objectMapper, saveButtonUtils, saveAnalyticsLogger, editPrivacyIntentBuilderProvider, quickExperimentController, feedCurationSettingsExperiment, feedChevronCleanupExperiment, interstitialManager, notifyMeSubscriptionEnabledProvider, reviewComposerLauncherProvider, placesFeaturesProvider, feedStoryUtil, storyIdNotifySubscriptionQuickExperiment, newsFeedHideFlowExperiment, curationFlowManager, fbErrorReporter, chevronConfirmationQuickExperiment, storyMenuIconUtil);
    }

    /**
     * Each call returns a new wrapper; the helper itself is not built until that wrapper's get()
     * runs.
     */
    public static Lazy<PermalinkFeedStoryMenuHelper> getLazy(InjectorLike injectorLike) {
        return new Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_ui_permalink_ForPermalink__INJECTED_BY_TemplateInjector(injectorLike);
    }

    /**
     * Marks negative feedback flows started from this menu as coming from the permalink location.
     */
    @Override
    public final NegativeFeedbackExperienceLocation getNegativeFeedbackLocation() {
        return NegativeFeedbackExperienceLocation.PERMALINK;
    }

    /**
     * Analytics events from this helper are tagged with the permalink module.
     */
    @Override
    protected final AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.MODULE_PERMALINK;
    }

    /**
     * Always true here, so parent logic that checks isPermalink follows its permalink branch for
     * every unit.
     */
    @Override
    protected final boolean isPermalink() {
        return true;
    }

    /**
     * The unit argument is not consulted; only the action type is checked against
     * SUPPORTED_ACTION_TYPES. For example, DONT_LIKE yields true for any unit.
     */
    @Override
    public final boolean isNegativeFeedbackActionSupported(NegativeFeedbackActionsUnit negativeFeedbackActionsUnit, GraphQLNegativeFeedbackActionType graphQLNegativeFeedbackActionType) {
        return SUPPORTED_ACTION_TYPES.contains(graphQLNegativeFeedbackActionType);
    }

    @Override
    @Nonnull
    protected final CurationSurface getCurationSurface() {
        return CurationSurface.NATIVE_STORY_PERMALINK;
    }

    /**
     * Builds a new options object on each call for a GraphQLStory. Every other unit type gets
     * null.
     */
    @Override
    protected final FeedMenuHelper.IFeedUnitMenuOptions createMenuOptions(FeedUnit feedUnit) {
        if (feedUnit instanceof GraphQLStory) {
            return new PermalinkFeedStoryMenuHelper$PermalinkFeedStoryMenuOptions(this);
        }
        return null;
    }
}
