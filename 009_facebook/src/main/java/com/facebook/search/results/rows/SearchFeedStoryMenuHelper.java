/*
 * Supplies the story menu helper for search result feeds as one lazily built, app-wide instance.
 * getInstance pulls each dependency from the application injector while the singleton scope is
 * entered. The constructor forwards them to BaseFeedStoryMenuHelper, putting FALSE_PROVIDER into
 * three boolean provider slots and null into one more. The overrides then narrow the shared menu
 * behaviour for search: no negative feedback action is accepted and no negative feedback location
 * is given. Curation and analytics are tagged with the search surface and module.
 */
package com.facebook.search.results.rows;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.attachments.angora.actionbutton.SaveButtonUtils;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.abtest.NewsFeedNativeNegativeFeedbackExperiment;
import com.facebook.feed.rows.abtest.TimelineNativeNegativeFeedbackExperiment;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.ipc.composer.launch.ComposerIntentLauncher;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.util.intent.StoryReviewComposerLauncherAndHandler;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.ui.toaster.Toaster;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class SearchFeedStoryMenuHelper extends BaseFeedStoryMenuHelper {
    /**
     * Set once by getInstance and then returned to every caller; volatile so the unlocked null
     * check in getInstance sees a fully built instance published by another thread.
     */
    private static volatile SearchFeedStoryMenuHelper sInstance;
    // Always supplies false.
    public static final Provider<Boolean> FALSE_PROVIDER = new Provider<Boolean>() {
        private Boolean getFalse() {
            return false;
        }

        @Override
        public final Boolean get() {
            return getFalse();
        }
    };

    private static SearchFeedStoryMenuHelper createInstance(InjectorLike injectorLike) {
        // Each argument is fetched from the given injector in the exact order of the constructor's
        // parameters; the raw Provider casts let PagesManagerFeedIntentBuilder's and
        // EditPrivacyIntentBuilder's providers fill their Provider-typed slots. The two experiment
        // objects come from getInstance() without the injector.
        return new SearchFeedStoryMenuHelper(DefaultSecureContextHelper.getProvider(injectorLike), (Provider) PagesManagerFeedIntentBuilder.getProvider(injectorLike), ComposerIntentLauncher.getLazy(injectorLike), FbObjectMapperMethodAutoProvider.getInstance(injectorLike), SaveButtonUtils.getInstance(injectorLike), SaveAnalyticsLogger.getInstance(injectorLike), GraphPostService.getProvider(injectorLike), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injectorLike), FeedEventBus.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), NewsFeedAnalyticsEventBuilder.getInstance(injectorLike), Toaster.getProvider(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike), (Provider) EditPrivacyIntentBuilder.getProvider(injectorLike), QuickExperimentControllerImpl.getInstance(injectorLike), StoryReviewComposerLauncherAndHandler.getProvider(injectorLike), GraphQLStoryUtil.getInstance(injectorLike), StoryMenuIconUtil.getInstance(injectorLike), NewsFeedNativeNegativeFeedbackExperiment.getInstance(), TimelineNativeNegativeFeedbackExperiment.getInstance());
    }

    public static SearchFeedStoryMenuHelper getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked locking: the unlocked test skips the lock once the instance exists, and
        // the second test inside the lock stops two threads from both building it. With a null
        // injector and no instance yet, nothing is built and null is returned; a later call with
        // an injector can still create it.
        if (sInstance == null) {
            synchronized (SearchFeedStoryMenuHelper.class) {
                if (sInstance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The old scope byte is saved so the outer finally can restore it even if
                    // construction throws; in that case sInstance stays null and the next call
                    // tries again. Dependencies come from the application injector, not from the
                    // injector passed in.
                    byte oldScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            sInstance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            // Scopes are left in reverse order of entry: SingletonScope here, then
                            // the ScopeSet in the outer finally.
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(oldScope);
                    }
                }
            }
        }
        return sInstance;
    }

    @Inject
    public SearchFeedStoryMenuHelper(Provider<SecureContextHelper> provider, Provider<IFeedIntentBuilder> provider2, Lazy<ComposerIntentLauncher> lazy, ObjectMapper objectMapper, SaveButtonUtils saveButtonUtils, SaveAnalyticsLogger saveAnalyticsLogger, Provider<GraphPostService> provider3, AndroidThreadUtil androidThreadUtil, FeedEventBus feedEventBus, AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, Provider<Toaster> provider4, Clock clock, Provider<EditPrivacyIntentBuilder> provider5, QuickExperimentController quickExperimentController, Provider<StoryReviewComposerLauncherAndHandler> provider6, GraphQLStoryUtil graphQLStoryUtil, StoryMenuIconUtil storyMenuIconUtil, NewsFeedNativeNegativeFeedbackExperiment newsFeedNativeNegativeFeedbackExperiment, TimelineNativeNegativeFeedbackExperiment timelineNativeNegativeFeedbackExperiment) {
        // The three FALSE_PROVIDER arguments and the null fill base constructor slots with fixed
        // values; every other argument is passed through unchanged in its position.
        super(provider, provider2, lazy, objectMapper, saveButtonUtils, saveAnalyticsLogger, provider3, androidThreadUtil, feedEventBus, FALSE_PROVIDER, FALSE_PROVIDER, analyticsLogger, newsFeedAnalyticsEventBuilder, null, provider4, clock, provider5, FALSE_PROVIDER, quickExperimentController, provider6, graphQLStoryUtil, storyMenuIconUtil, newsFeedNativeNegativeFeedbackExperiment, timelineNativeNegativeFeedbackExperiment);
    }

    public static Lazy<SearchFeedStoryMenuHelper> getLazy(InjectorLike injectorLike) {
        // Returns a Lazy over the given injector; SearchMenuProvider is built with this and calls
        // get only inside getMenuHelper.
        return new Provider_SearchFeedStoryMenuHelper__com_facebook_search_results_rows_SearchFeedStoryMenuHelper__INJECTED_BY_TemplateInjector(injectorLike);
    }

    @Override
    protected final boolean canHandleNegativeFeedbackAction(NegativeFeedbackActionsUnit negativeFeedbackActionsUnit, GraphQLNegativeFeedbackActionType graphQLNegativeFeedbackActionType) {
        // Returns false for every unit and action type, so this helper claims no negative feedback
        // action.
        return false;
    }

    @Override
    public final NegativeFeedbackExperienceLocation getNegativeFeedbackExperienceLocation() {
        // No location is given for search; callers receive null.
        return null;
    }

    @Override
    @Nonnull
    protected final CurationSurface getCurationSurface() {
        // A constant value, which keeps the @Nonnull contract.
        return CurationSurface.NATIVE_SEARCH;
    }

    @Override
    protected final AnalyticsTag getAnalyticsTag() {
        // Every analytics event from this helper carries the search module tag.
        return AnalyticsTag.MODULE_SEARCH;
    }
}
