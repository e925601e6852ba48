/*
 * Builds the feed story menu helper for search results as a lazily created, process-wide singleton
 * on top of the shared base helper. getInstance uses double-checked locking on a volatile field
 * and builds the object under the singleton scope with the application injector. The constructor
 * passes its dependencies to the base class with several options forced off. The overrides report
 * the native search curation surface and search analytics tag, and turn down every feed unit and
 * negative feedback action. createFromInjector wraps access in a Provider object so the singleton
 * is built on first use.
 */
package com.facebook.search.keyword.ui;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.api.ufiservices.qe.StoryIdNotifySubscriptionQuickExperiment;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.StoryMenuIconUtil;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.reviews.gating.qe.ReviewStoryRedesignQE;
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
     * Volatile, so a thread that reads a non-null value in the unlocked first check of getInstance
     * sees a fully constructed object.
     */
    private static volatile SearchFeedStoryMenuHelper instance;
    /**
     * Always yields false. It fills four boolean provider slots of the base constructor, so those
     * options stay off for every search menu.
     */
    public static final Provider<Boolean> FALSE_PROVIDER = new Provider<Boolean>() {
        // Boolean.valueOf(false) returns the shared Boolean.FALSE object, so repeated calls
        // allocate nothing.
        private Boolean getValue() {
            return Boolean.valueOf(false);
        }

        @Override
        public final Boolean get() {
            return getValue();
        }
    };

    /**
     * Resolves each dependency from the given injector in the exact order of the injected
     * constructor. Several singletons are cast to the interface type the constructor declares. It
     * is called from getInstance with the application injector.
     */
    private static SearchFeedStoryMenuHelper createInstance(InjectorLike injectorLike) {
        return new SearchFeedStoryMenuHelper(DefaultSecureContextHelper.getProvider(injectorLike), PagesManagerFeedIntentBuilder.getProvider(injectorLike), (ObjectMapper) (Object) FbObjectMapper.getInstance(injectorLike), SaveButtonUtils.getInstance(injectorLike), SaveAnalyticsLogger.getInstance(injectorLike), GraphPostService.getProvider(injectorLike), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injectorLike), FeedEventBus.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), NewsFeedAnalyticsEventBuilder.getInstance(injectorLike), Toaster.getProvider(injectorLike), (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike), EditPrivacyIntentBuilder.getProvider(injectorLike), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), ReviewStoryRedesignQE.getInstance(injectorLike), StoryReviewComposerLauncherAndHandler.getProvider(injectorLike), FeedStoryUtil.getInstance(injectorLike), StoryMenuIconUtil.getInstance(injectorLike), StoryIdNotifySubscriptionQuickExperiment.getInstance(injectorLike));
    }

    // Lazily creates the singleton inside the singleton scope
    public static SearchFeedStoryMenuHelper getInstance(@Nullable InjectorLike injectorLike) {
        // Unlocked fast path: once the instance exists, no synchronization happens. With a null
        // injector the method returns whatever is stored, possibly null, and the Provider class
        // relies on exactly that.
        if (instance == null) {
            synchronized (SearchFeedStoryMenuHelper.class) {
                // Checked again under the class lock so that two racing threads cannot both create
                // an instance. A null injector skips creation entirely.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saves the current scope state so the outer finally can restore it whether or
                    // not creation succeeds.
                    byte savedState = scopeSet.getScope();
                    try {
                        // The nested finally blocks undo in reverse order: the singleton scope is
                        // exited first, then the saved scope state is restored.
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Uses the application injector rather than the caller's, so the
                            // singleton does not capture dependencies from a narrower injector.
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public SearchFeedStoryMenuHelper(Provider<SecureContextHelper> secureContextHelperProvider, Provider<IFeedIntentBuilder> feedIntentBuilderProvider, ObjectMapper objectMapper, SaveButtonUtils saveButtonUtils, SaveAnalyticsLogger saveAnalyticsLogger, Provider<GraphPostService> graphPostServiceProvider, AndroidThreadUtil androidThreadUtil, FeedEventBus feedEventBus, AnalyticsLogger analyticsLogger, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, Provider<Toaster> toasterProvider, Clock clock, Provider<EditPrivacyIntentBuilder> editPrivacyIntentBuilderProvider, QuickExperimentController quickExperimentController, ReviewStoryRedesignQE reviewStoryRedesignQE, Provider<StoryReviewComposerLauncherAndHandler> storyReviewComposerLauncherProvider, FeedStoryUtil feedStoryUtil, StoryMenuIconUtil storyMenuIconUtil, StoryIdNotifySubscriptionQuickExperiment notifyMeQuickExperiment) {
        // Arguments pass through in the base constructor's order. FALSE_PROVIDER fills four slots
        // (negative feedback, privacy and post editing, notifications) and one slot gets null, so
        // reordering parameters here silently changes which option is disabled.
        super(secureContextHelperProvider, feedIntentBuilderProvider, objectMapper, saveButtonUtils, saveAnalyticsLogger, graphPostServiceProvider, androidThreadUtil, feedEventBus, FALSE_PROVIDER, FALSE_PROVIDER, FALSE_PROVIDER, analyticsLogger, newsFeedAnalyticsEventBuilder, null, toasterProvider, clock, editPrivacyIntentBuilderProvider, FALSE_PROVIDER, quickExperimentController, reviewStoryRedesignQE, storyReviewComposerLauncherProvider, feedStoryUtil, storyMenuIconUtil, notifyMeQuickExperiment);
    }

    @Nonnull
    protected final CurationSurface getCurationSurface() {
        return CurationSurface.NATIVE_SEARCH;
    }

    /**
     * Returns false for every unit, including null, because the argument is never read.
     */
    public final boolean isFeedUnitSupported(FeedUnit feedUnit) {
        return false;
    }

    /**
     * Tags analytics events from this menu with the search module.
     */
    protected final AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.MODULE_SEARCH;
    }

    /**
     * Declines every negative feedback action regardless of unit or type. This matches the
     * negative feedback option turned off in the constructor.
     */
    protected final boolean isNegativeFeedbackActionSupported(NegativeFeedbackActionsUnit negativeFeedbackActionsUnit, GraphQLNegativeFeedbackActionType graphQLNegativeFeedbackActionType) {
        return false;
    }

    /**
     * Returns null, so callers of the base helper get no location for negative feedback from
     * search.
     */
    public final NegativeFeedbackExperienceLocation getNegativeFeedbackExperienceLocation() {
        return null;
    }

    /**
     * Each call returns a new wrapper object. The singleton itself is not created here, only on
     * the wrapper's first get().
     */
    public static Lazy<SearchFeedStoryMenuHelper> createFromInjector(InjectorLike injectorLike) {
        return new Provider_SearchFeedStoryMenuHelper__com_facebook_search_keyword_ui_SearchFeedStoryMenuHelper__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
