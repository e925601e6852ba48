/*
 * Decides whether a story shows topic pivots or trending topics by combining an injected topic
 * flag, the story's shape and a quick experiment config. The config is read once in the
 * constructor, so later changes to it reach only a new instance. shouldShowTopics logs the
 * experiment exposure before consulting that config. getInstance lazily builds one
 * application-wide instance.
 */
package com.facebook.feed.rows.sections;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.feed.annotations.IsTopicEnabled;
import com.facebook.feed.feature.TopicPivotsQuickExperiment;
import com.facebook.feed.feature.TopicPivotsQuickExperiment$Config;
import com.facebook.feed.module.Boolean_IsTopicEnabledMethodAutoProvider;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrendingStoryUtil {
    public static final String TAG = TrendingStoryUtil.class.getSimpleName();
    private static volatile TrendingStoryUtil sInstance;
    private final QuickExperimentController quickExperimentController;
    private final TopicPivotsQuickExperiment topicPivotsQuickExperiment;
    /**
     * Taken once at construction and never refreshed by this class.
     */
    private final TopicPivotsQuickExperiment$Config config;
    @IsTopicEnabled
    private final boolean isTopicEnabled;

    private static TrendingStoryUtil createInstance(InjectorLike injectorLike) {
        return new TrendingStoryUtil(QuickExperimentControllerImpl.getInstance(injectorLike), TopicPivotsQuickExperiment.getInstance(injectorLike), Boolean_IsTopicEnabledMethodAutoProvider.fromInjector(injectorLike));
    }

    @Inject
    public TrendingStoryUtil(QuickExperimentController quickExperimentController, TopicPivotsQuickExperiment topicPivotsQuickExperiment, @IsTopicEnabled Boolean isTopicEnabled) {
        this.quickExperimentController = quickExperimentController;
        this.topicPivotsQuickExperiment = topicPivotsQuickExperiment;
        this.config = quickExperimentController.getConfig(this.topicPivotsQuickExperiment);
        // Unboxing throws NullPointerException if the injected Boolean is null.
        this.isTopicEnabled = isTopicEnabled.booleanValue();
    }

    // Only top-level stories without substories qualify; exposure is logged for those
    public final boolean shouldShowTopics(GraphQLStory graphQLStory) {
        // For example, with the flag on, a story with no parent feed unit, no substories and
        // trending topics but no topic pivots is eligible; any story with a parent feed unit never
        // is.
        boolean eligible = this.isTopicEnabled && graphQLStory.getParentFeedUnit() == null && graphQLStory.getAllSubstories().getNodes().isEmpty() && (graphQLStory.hasTopicPivots() || graphQLStory.hasTrendingTopics());
        if (eligible) {
            this.quickExperimentController.logExposure(this.topicPivotsQuickExperiment);
        }
        // A story that is eligible while the config is disabled still logs exposure but returns
        // false.
        return eligible && this.config.isEnabled();
    }

    public static TrendingStoryUtil getInstance(@Nullable InjectorLike injectorLike) {
        if (sInstance == null) {
            synchronized (TrendingStoryUtil.class) {
                // A null injector before the first creation leaves sInstance null, so null is
                // returned; once created, later calls return it whatever injector they pass.
                if (sInstance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Built from the application injector rather than the caller's, so its
                            // dependencies are resolved at application level.
                            sInstance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return sInstance;
    }
}
